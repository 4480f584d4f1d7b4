// Stand-in for an SDK map factory interface (renamed app.factory.MapFactory).
package app.factory;

public interface MapFactory {
    Object create();
}
