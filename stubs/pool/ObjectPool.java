// Stand-in for AndroidX's Pools.Pool as Glide's R8-renamed code names it (pool.ObjectPool).
package pool;

public interface ObjectPool {
}
