// Stand-in for the Google Mobile Ads SDK's config resolver that TaggedHolder kind 17 keeps (renamed
// discovery.Resolver).
package discovery;

public interface Resolver {
}
