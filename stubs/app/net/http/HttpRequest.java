// Stand-in for AndroidAsync's AsyncHttpRequest (renamed app.net.http.HttpRequest): the request line, headers
// and options the merged client reads, and the body it sends.
package app.net.http;

import android.net.Uri;

import com.koushikdutta.async.http.Headers;

public class HttpRequest {
    public final Uri uri;
    public final String method;
    public final Headers headers = new Headers();
    public boolean followRedirect = true;
    public int timeout = 30000;
    public int logLevel;
    public String proxyHost;
    public com.koushikdutta.async.http.body.AsyncHttpRequestBody body;
    public int proxyPort = -1;

    public HttpRequest(Uri uri, String method) {
        this.uri = uri;
        this.method = method;
    }
}
