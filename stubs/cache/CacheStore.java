// Stand-in for the Pangle SDK's video-cache interface (renamed cache.CacheStore); nothing calls it through
// the interface.
package cache;

public interface CacheStore {
}
