/*
 * HttpRequest built from a URI and method, adding nothing else.
 */
package app.net.http;

import android.net.Uri;

public final class UriRequest extends HttpRequest {
    public UriRequest(Uri uri, String method) {
        super(uri, method);
    }
}
