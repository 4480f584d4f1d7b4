// Stand-in for the Pangle SDK's video-cache limits (renamed config.CacheLimits); the SDK sets them from
// its settings, which are not in this build.
package config;

public final class CacheLimits {
    public static int rewardFull;
    public static int splash;
    public static int brand;
    public static int defaultVideo;

    private CacheLimits() {
    }
}
