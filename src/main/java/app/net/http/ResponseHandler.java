/*
 * Acts as the response body stream of one HTTP call: it forwards reads from the connected socket,
 * writes to a delegate sink, and drives completion through the engine. ConnectHandler creates it
 * once the socket connects. onResponseHeaders restarts the call's timeout and notifies
 * middlewares, setDataSource either reports the finished response or follows a redirect, and
 * report handles errors and the end of the stream. Each outcome goes to the engine's reportResult
 * with the shared CancelableRequest and callback, and every middleware sees the RequestContext
 * after sending and on completion.
 */
package app.net.http;

import android.net.Uri;
import android.text.TextUtils;

import com.koushikdutta.async.AsyncSSLException;

import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.CompletionListener;
import callback.WritableListener;
import client.HttpEngine;
import app.delegate.TypedDelegate;
import lifecycle.BufferChain;
import lifecycle.ByteSink;
import lifecycle.DataSource;
import lifecycle.ForwardingSource;
import lifecycle.SocketStream;
import listener.RequestCallback;
import noop.NoopCallback;

public final class ResponseHandler extends ForwardingSource implements SocketStream, DataSource {
    public final RequestCallback callback;
    public final HttpEngine owner;

    public final HttpRequest initialRequest;
    public final HttpRequest                      request;

    /**
     * Response headers; null until set, which report, onResponseHeaders and toString each test
     * before acting.
     */
    public com.koushikdutta.async.http.Headers response;

    public final CancelableRequest call;

    public String protocol;
    public int statusCode;
    public String statusText;
    public final int redirectCount;
    public final RequestContext state;
    public boolean failed;
    /**
     * True from construction until the first write.
     */
    public boolean headersPending;
    public ByteSink delegate;
    public SocketStream sink;
    public final TypedDelegate pendingCallback;

    @Override
    public final com.koushikdutta.async.AsyncServer getServer() {
        return this.sink.getServer();
    }
    @Override
    public final void setClosedCallback(CompletionListener c) {
        this.delegate.setClosedCallback(c);
    }
    @Override
    public final void close() {
        super.close();
        this.sink.setDataCallback(new SocketDataCallback(this, 0));
    }
    @Override
    public final void write(BufferChain c) {
        if (this.headersPending) {
            this.headersPending = false;
        }
        this.delegate.write(c);
    }
    @Override
    public final void setWritableCallback(WritableListener c) {
        this.delegate.setWritableCallback(c);
    }
    @Override
    public final boolean isOpen() {
        return this.delegate.isOpen();
    }
    @Override
    public final void end() {
        throw new AssertionError("end called?");
    }
    @Override
    public final void report(Exception e) {
        CancelableRequest cl = this.call;
        // A cancelled call reports nothing here; cancel() has already closed the socket.
        if (cl.isCancelled()) {
            return;
        }

        if (e instanceof AsyncSSLException) {
            ((AsyncSSLException) e).getClass();
        }

        ByteSink sk = this.sink;
        // Without a socket there are no callbacks to detach, so nothing is reported or stored in
        // the context.
        if (sk == null) {
            return;
        }

        // Propagate to this emitter
        super.report(e);
        // Every socket callback is detached or replaced, so no further socket events reach this
        // handler.
        this.sink.setDataCallback(new SocketDataCallback(this, 0));
        this.sink.setWritableCallback(null);
        this.sink.setClosedCallback(null);
        this.sink.setEndCallback(null);

        this.failed = true;

        // The engine is told only when the socket is closed or an error exists, no headers have
        // arrived, and the error is non-null. For example, a reset before any status line reports
        // that exception, while an error after the headers is only stored in the context for
        // middlewares.
        boolean closedClean =  !sk.isOpen() || e != null;
        boolean missedHeader = this.response == null;
        HttpEngine w = this.owner;
        if (closedClean && missedHeader) {
            if (e != null) {
                w.reportResult(cl, e, null, this.request, this.callback);
            }
        }

        RequestContext st = this.state;
        st.exception = e;

        // The exception, null on a clean end, is in the context before onResponseComplete runs, so
        // middlewares can read it there.
        for (Delays eh : (CopyOnWriteArrayList<Delays>) w.middlewares) {
            eh.onResponseComplete(st);
        }
    }

    @Override
    public final void setDataSource(DataSource ins) {
        RequestContext st = this.state;
        st.dataSink = ins;

        HttpEngine w = this.owner;
        for (Delays nh : (CopyOnWriteArrayList<Delays>) w.middlewares) {
            nh.getClass();
        }

        super.setDataSource(st.dataSink);

        com.koushikdutta.async.http.Headers hr      = this.response;
        int code                                 = this.statusCode;
        HttpRequest ori = this.request;
        RequestCallback cb             = this.callback;
        CancelableRequest cl                     = this.call;

        // Only 301, 302 and 307 are followed, and only when the request allows it; any other code,
        // 303 and 308 included, is reported as the result with this handler as the body.
        boolean redirectCode = (code == 301 || code == 302 || code == 307);
        boolean canRedirect  = redirectCode && ori.followRedirect;

        if (!canRedirect) {
            this.toString();
            w.reportResult(cl, null, this, ori, cb);
        } else {
            String location = hr.get("Location");
            Uri dest;
            try {
                Uri asIs = Uri.parse(location);
                if (asIs.getScheme() == null) {
                    // no scheme: resolve against the original request URI
                    URL base = new URL(ori.uri.toString());
                    URL abs  = new URL(base, location);
                    dest     = Uri.parse(abs.toString());
                } else {
                    dest = asIs;
                }
            } catch (Exception e) {
                // A Location that cannot be parsed becomes the call's error, with this handler
                // attached.
                w.reportResult(cl, e, this, ori, cb);
                return;
            }

            // HEAD stays HEAD and every other method becomes GET; the new request gets its own
            // empty headers.
            String nextMethod = ori.method.equals("HEAD") ? "HEAD" : "GET";
            HttpRequest nr = new HttpRequest(dest, nextMethod);
            nr.logLevel = ori   .logLevel;
            nr.proxyHost      = ori   .proxyHost;
            nr.proxyPort   = ori   .proxyPort;
            // Engine defaults are applied first, so the User-Agent and Range values copied
            // afterwards replace them.
            HttpEngine.prepareRequest(nr);
            String originalUa = ori.headers.get("User-Agent");
            if (!TextUtils.isEmpty(originalUa)) {
                nr.headers.set("User-Agent", originalUa);
            }

            String originalRange = ori.headers.get("Range");
            if (!TextUtils.isEmpty(originalRange)) {
                nr.headers.set("Range", originalRange);
            }
            // The same CancelableRequest and callback carry the redirected attempt, so the
            // caller's future completes with that attempt's result.
            w.execute(nr, redirectCount + 1, cl, cb);
            // The rest of the redirect response's body is discarded.
            this.dataCallback = new NoopCallback(2);
        }
    }

    public ResponseHandler(HttpEngine                      ow, HttpRequest ir, CancelableRequest cl, HttpRequest                      ori, RequestCallback cb, RequestContext st, int redirects) {
        this.owner          = ow;
        this.call           = cl;
        this.request        = ori;
        this.callback       = cb;
        this.state          = st;
        this.redirectCount  = redirects;
        this.pendingCallback= new TypedDelegate(this, 7);
        this.failed         = false;
        this.headersPending = true;
        this.initialRequest = ir;
    }

    /**
     * An error is reported before cancellation is checked; in both cases the middlewares are not
     * notified.
     */
    public final void onResponseHeaders(Exception ex) {
        CancelableRequest cl = this.call;
        HttpRequest ori = this.request;
        if (ex != null) {
            this.owner.reportResult(cl, ex, null, ori, this.callback);
            return;
        }
        if (cl.isCancelled()) {
            return;
        }
        // While a timeout task exists and no headers have arrived, the old timer is cancelled and
        // posted again for a full ori.timeout, so the timeout counts afresh from this point.
        if (cl.task != null && response == null) {
            ((com.koushikdutta.async.future.Cancellable) cl.key).cancel();
            cl.key = ((com.koushikdutta.async.AsyncServer) owner.server).postDelayed(cl.task, ori.timeout);
        }
        for (Delays hook : (CopyOnWriteArrayList<Delays>) this.owner.middlewares) {
            hook.onRequestSent(this.state);
        }
    }


    @Override
    public final String toString() {
        com.koushikdutta.async.http.Headers headers = this.response;

        // Before headers arrive the default Object text is returned; afterwards it is the headers
        // prefixed by the status line, for example "HTTP/1.1 200 OK".
        if (headers == null) {
            return super.toString();
        }

        String header = this.protocol + " " + this.statusCode + " " + this.statusText;

        return headers.toPrefixString(header);
    }
}
