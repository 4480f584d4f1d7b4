// Stand-in for androidx.webkit's WebViewCompat web-message-listener calls (renamed webcompat.WebViewSupport);
// androidx.webkit is not on the class path.
package webcompat;

import android.webkit.WebView;

import java.util.Set;

public final class WebViewSupport {
    private WebViewSupport() {
    }

    public static void removeListener(WebView webView, String name) {
        throw new UnsupportedOperationException("androidx.webkit is not in this build");
    }

    public static void addListener(WebView webView, String name, Set<String> allowedOrigins, Object listener) {
        throw new UnsupportedOperationException("androidx.webkit is not in this build");
    }
}
