// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (renamed pool.LinkedNode): a ring node for one key.
package pool;

import java.util.List;

public class LinkedNode {
    public final LruKey key;
    public List<Object> values;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(LruKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
