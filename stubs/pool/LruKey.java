// Stand-in for Glide's pooled key (renamed pool.LruKey): offer() hands the key back to its pool.
package pool;

public interface LruKey {
    void offer();
}
