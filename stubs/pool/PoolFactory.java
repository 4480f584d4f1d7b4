// Stand-in for an SDK's pool-factory interface (renamed pool.PoolFactory); its members are not called here.
package pool;

public interface PoolFactory {
}
