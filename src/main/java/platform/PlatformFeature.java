package platform;

/**
 * Gives access to the platform state.
 */
public final class PlatformFeature implements Feature {
    public final GenericAndroidPlatform platform;

    public PlatformFeature(GenericAndroidPlatform platform) {
        this.platform = platform;
    }
}
