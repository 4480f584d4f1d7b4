// Stand-in for androidx.webkit's JavaScriptReplyProxy implementation (renamed webview.ReplyProxyHolder): holds the
// boundary proxy replies go through (androidx.webkit is not on the class path).
package webview;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxyHolder {
    public JsReplyProxyBoundaryInterface replyProxy;
}
