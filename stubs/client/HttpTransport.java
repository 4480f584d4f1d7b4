// Stand-in for AndroidAsync's HttpTransportMiddleware (the client's middleware that speaks HTTP/1.1 on the
// connected socket): writes the request line, headers and body, reads the status line and headers, and hands
// the response the body through the app's filters (app.http.filter: content length, gzip, deflate; chunked
// request bodies through ChunkedBodyWriter). Chunked responses go through the library's ChunkedInputFilter.
package client;

import android.net.Uri;

import app.http.filter.ChunkedBodyWriter;
import app.http.filter.ContentLengthFilter;
import app.http.filter.GzipInflater;
import app.http.filter.InflaterFilter;
import app.net.http.Delays;
import app.net.http.HttpRequest;
import app.net.http.RequestContext;
import app.net.http.ResponseHandler;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.LineEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.WritableCallback;
import com.koushikdutta.async.http.Headers;
import com.koushikdutta.async.http.body.AsyncHttpRequestBody;
import com.koushikdutta.async.http.filter.ChunkedInputFilter;

import java.io.IOException;
import java.util.zip.Inflater;

import lifecycle.ForwardingSource;
import lifecycle.NetworkSocket;

public class HttpTransport implements Delays {
    @Override
    public boolean onSocketConnected(RequestContext state) {
        NetworkSocket socket = (NetworkSocket) state.response;
        HttpRequest request = state.request;
        ResponseHandler response = state.responseHandler;
        Uri uri = request.uri;
        Headers headers = request.headers;
        AsyncHttpRequestBody body = request.body;
        if (headers.get("Host") == null) {
            headers.set("Host", uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort());
        }
        if (headers.get("Accept-Encoding") == null) headers.set("Accept-Encoding", "gzip, deflate");
        if (body != null) {
            if (headers.get("Content-Type") == null) headers.set("Content-Type", body.getContentType());
            // A body of unknown length goes chunked.
            if (body.length() >= 0) headers.set("Content-Length", String.valueOf(body.length()));
            else headers.set("Transfer-Encoding", "chunked");
        }
        String path = uri.getEncodedPath();
        if (path == null || path.isEmpty()) path = "/";
        if (uri.getEncodedQuery() != null) path += "?" + uri.getEncodedQuery();

        LineEmitter liner = new LineEmitter();
        liner.setLineCallback(new ResponseHead(state));
        socket.socket.setDataCallback(liner);
        String head = headers.toPrefixString(request.method + " " + path + " HTTP/1.1");
        Util.writeAll(socket.socket, head.getBytes(), ex -> {
            if (ex != null || body == null) {
                response.onResponseHeaders(ex);
                return;
            }
            DataSink sink = body.length() >= 0 ? socket.socket : chunked(new ChunkedBodyWriter(socket));
            body.write(null, sink, e -> {
                if (e == null && sink != socket.socket) sink.end();
                response.onResponseHeaders(e);
            });
        });
        return true;
    }

    // No connection reuse: the socket closes once the response ended.
    @Override
    public void onResponseComplete(RequestContext state) {
        if (state.response != null) state.response.close();
    }

    @Override
    public void onRequestSent(RequestContext state) {
    }

    /** The body decoder for the response headers, as AndroidAsync's HttpUtil.getBodyDecoder picks it. */
    static DataEmitter bodyDecoder(DataEmitter emitter, Headers headers) {
        String length = headers.get("Content-Length");
        if (length != null) {
            ContentLengthFilter filter = new ContentLengthFilter();
            filter.contentLength = Long.parseLong(length.trim());
            filter.setDataEmitter(emitter);
            emitter = filter;
        } else if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
            ChunkedInputFilter filter = new ChunkedInputFilter();
            filter.setDataEmitter(emitter);
            emitter = filter;
        }
        String encoding = headers.get("Content-Encoding");
        if ("gzip".equalsIgnoreCase(encoding)) {
            GzipInflater filter = new GzipInflater(new Inflater(true));
            filter.setDataEmitter(emitter);
            emitter = filter;
        } else if ("deflate".equalsIgnoreCase(encoding)) {
            InflaterFilter filter = new InflaterFilter(new Inflater());
            filter.setDataEmitter(emitter);
            emitter = filter;
        }
        return emitter;
    }

    /** ChunkedBodyWriter as the DataSink a request body writes to; end() sends the last chunk only. */
    static DataSink chunked(ChunkedBodyWriter writer) {
        return new DataSink() {
            @Override
            public void write(ByteBufferList bb) {
                writer.write(bb);
            }

            @Override
            public void setWriteableCallback(WritableCallback handler) {
                writer.setClosedCallback(handler);
            }

            @Override
            public WritableCallback getWriteableCallback() {
                return writer.closeCallback;
            }

            @Override
            public boolean isOpen() {
                return writer.isOpen();
            }

            @Override
            public void end() {
                writer.end();
            }

            // The handler is ignored here and getClosedCallback gives null, unlike AndroidAsync's
            // ChunkedOutputFilter, whose BufferedDataSink base passes the closed callback on to
            // the sink it wraps, so a request body written through this sink never hears the
            // socket close.
            @Override
            public void setClosedCallback(CompletedCallback handler) {
            }

            @Override
            public CompletedCallback getClosedCallback() {
                return null;
            }

            @Override
            public AsyncServer getServer() {
                return writer.getServer();
            }
        };
    }

    /** Reads the status line and headers, then hands the response its body. */
    static final class ResponseHead implements LineEmitter.StringCallback {
        final RequestContext state;
        final Headers headers = new Headers();
        String statusLine;

        ResponseHead(RequestContext state) {
            this.state = state;
        }

        @Override
        public void onStringAvailable(String line) {
            try {
                line = line.trim();
                if (statusLine == null) {
                    statusLine = line;
                } else if (!line.isEmpty()) {
                    headers.addLine(line);
                } else {
                    String[] parts = statusLine.split(" ", 3);
                    if (parts.length < 2) throw new IOException("Not HTTP");
                    ResponseHandler response = state.responseHandler;
                    response.response = headers;
                    response.protocol = parts[0];
                    response.statusCode = Integer.parseInt(parts[1]);
                    response.statusText = parts.length == 3 ? parts[2] : "";
                    state.closeCallback.onCompleted(null);
                    AsyncSocket socket = ((NetworkSocket) state.response).socket;
                    int code = response.statusCode;
                    boolean empty = "HEAD".equalsIgnoreCase(state.request.method) || code == 204 || code == 304
                            || "0".equals(headers.get("Content-Length"));
                    ForwardingSource body = new ForwardingSource() {
                    };
                    if (!empty) body.setDataEmitter(bodyDecoder(socket, headers));
                    response.setDataSource(body);
                    // An empty body ends on the next turn of the server loop, once the caller set its callbacks.
                    if (empty) socket.getServer().post(() -> Util.end(body, null));
                }
            } catch (Exception ex) {
                state.closeCallback.onCompleted(ex);
            }
        }
    }
}
