// Stand-in for AndroidAsync's ByteBufferList as the merged response names it (renamed lifecycle.BufferChain).
package lifecycle;

import com.koushikdutta.async.ByteBufferList;

public class BufferChain extends ByteBufferList {
}
