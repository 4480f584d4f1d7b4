// Stand-in for androidx.webkit's WebViewFeature check (renamed compat.CompatUtils); androidx.webkit is not on
// the class path, so no WebView feature it names is available.
package compat;

public final class CompatUtils {
    private CompatUtils() {
    }

    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
