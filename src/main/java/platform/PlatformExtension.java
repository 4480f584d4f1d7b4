package platform;

/**
 * A feature a host app adds to the platform; binding holds the app's delegate.
 */
public abstract class PlatformExtension implements Feature {
    public Binding binding;

    public static final class Binding {
        public Object delegate;
    }
}
