// Stand-in for Glide's BitmapPool (renamed pool.BitmapPool).
package pool;

public interface BitmapPool {
}
