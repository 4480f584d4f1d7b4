// Stand-in for an R8-renamed SDK map factory (util.MapFactory).
package util;

public interface MapFactory {
    Object createMap();
}
