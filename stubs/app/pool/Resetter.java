// Stand-in for Glide's FactoryPools.Resetter (renamed app.pool.Resetter).
package app.pool;

public interface Resetter {
    void reset(Object o);
}
