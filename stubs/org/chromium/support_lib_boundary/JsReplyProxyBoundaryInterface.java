// Stand-in for the WebView support library's reply-proxy boundary interface (not on the class path).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);
}
