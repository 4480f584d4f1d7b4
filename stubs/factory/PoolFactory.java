// Stand-in for Glide's FactoryPools.Factory as R8 renamed it (factory.PoolFactory): makes a pooled object.
package factory;

public interface PoolFactory {
    Object provide();
}
