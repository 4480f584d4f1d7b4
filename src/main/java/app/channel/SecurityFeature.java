package app.channel;

/**
 * The platform feature that secures channels; this app's platform does not offer it.
 */
public abstract class SecurityFeature implements platform.Feature {
}
