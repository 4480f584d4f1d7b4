// Stand-in for an SDK cache key (renamed schema.CacheKey).
package schema;

public class CacheKey {
}
