/*
 * Accept loop for a Thrift server transport that hands each accepted client to a thread-pool task.
 * serve listens once, then accepts until the stopped flag is set, counting metrics per failure
 * code. stopServer sets that flag at most once and closes the transport. setServerTransport may
 * replace the transport only when none is set or the router is stopped. Static helpers build
 * metric tags and log suffixes from an HttpTransport's service id, channel and connection id.
 */
package app.discovery;

import com.amazon.whisperlink.exception.WPTException;
import com.amazon.whisperlink.util.Log;

import connection.AppUtils;
import connection.RouterLogger;
import connection.TaskRunner;
import text.StringFormatter;
import app.channel.HttpTransport;
import app.service.ServiceBase;
import server.ServerTransport;
import transport.Transport;
import workers.DispatchTask;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.thrift.transport.TTransportException;

public final class ThreadPoolRouter {
    /**
     * Thirty seconds in milliseconds, which is 30000.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30L);
    public String tag;
    public ServerTransport serverTransport;
    public final ServiceBase pool;
    public final AtomicBoolean stopped;
    public final RouterLogger logger;
    public final boolean secure;
    public final String channelName;
    // The server state the router's workers (app.transport.WorkerProcess) share.
    public final com.amazon.whisperlink.services.a_2 server = new com.amazon.whisperlink.services.a_2();

    public ThreadPoolRouter(ServerTransport transport, ServiceBase registrar, boolean secure, RouterLogger logger, String channel) {
        this.tag = "TThreadPoolServiceRouter";
        this.stopped = new AtomicBoolean();
        // Replaces the tag set just above. A null channel is written as the text null. Example:
        // channel inet gives "TThreadPoolServiceRouter: INET: ".
        this.tag = StringFormatter.concat3("TThreadPoolServiceRouter: ", channel == null ? "null" : channel.toUpperCase(), ": ");
        this.secure = secure;
        this.logger = logger;
        this.pool = registrar;
        this.serverTransport = transport;
        this.channelName = channel;
    }

    /**
     * Returns null for a null transport and the simple class name for a non-HTTP one. For an
     * HttpTransport it joins prefix, idPart, "_" and channel. idPart is the whole service id when
     * it is not scoped. When the id is scoped and either legacy or not starting with cb_, idPart
     * is the text after the last underscore. In any other case idPart stays null.
     */
    public static String buildTag(Transport transport, String prefix) {
        String idPart = null;
        if (transport == null) {
            return null;
        }
        if (!(transport instanceof HttpTransport)) {
            return transport.getClass().getSimpleName();
        }
        HttpTransport httpTransport = (HttpTransport) transport;
        String channel = httpTransport.channel;
        String serviceId = httpTransport.description.b;
        if (!AppUtils.isScopedId(serviceId)) {
            idPart = serviceId;
        } else if (AppUtils.isLegacyId(serviceId) || !serviceId.startsWith("cb_")) {
            int lastIndex = serviceId.lastIndexOf("_");
            // lastIndex > 0 skips ids with no underscore (-1) or with their only underscore at
            // position 0, so idPart stays null for them.
            if (lastIndex > 0) {
                idPart = serviceId.substring(lastIndex + 1);
            }
        }
        return StringFormatter.concat4(prefix, idPart, "_", channel);
    }

    /**
     * Gives "_ConnId=" plus the connection id for an HTTP transport, and "_ConnId=?" for any other
     * transport, including null.
     */
    public static String connectionSuffix(Transport transport) {
        if (transport instanceof HttpTransport) {
            StringBuilder sb = new StringBuilder();
            sb.append("_ConnId=");
            sb.append(((HttpTransport) transport).connectionId);
            return sb.toString();
        }
        return "_ConnId=?";
    }

    /**
     * Runs on the calling thread and returns only once it sees stopped set. It throws when the
     * router is already stopped or has no transport, when listen fails, or when accept raises a
     * TTransportException of type 6.
     */
    public final void serve() throws TTransportException {
        Log.LogHandler.Metrics counter = Log.LogHandler.Metrics.COUNTER;
        boolean secure = this.secure;
        String channel = this.channelName;
        String tag = this.tag;
        AtomicBoolean stopped = this.stopped;
        // Checked before listening. The transport is closed even on this failure path.
        if (stopped.get() || this.serverTransport == null) {
            closeTransport();
            throw new IllegalStateException("Fail to serve the thread pool, stopped=" + stopped.get()
                    + ", serverTransport=" + this.serverTransport);
        }
        try {
            AppUtils.info(tag, "Starting to listen on :" + channel + ": isSecure :" + secure, null);
            this.serverTransport.listen();
        } catch (TTransportException listenError) {
            // A failed listen closes the transport and rethrows the error wrapped, so accept is
            // never attempted.
            closeTransport();
            throw new TTransportException("Error occurred during listening", listenError);
        }
        try {
            // stopped is read again on each pass, so a stopServer call from another thread ends
            // the loop after the current accept returns or fails.
            while (!stopped.get()) {
                Transport client;
                try {
                    client = this.serverTransport.accept();
                    AppUtils.info(tag, "Accepted connection on :" + channel + ": isSecure :" + secure + ": client :" + client, null);
                } catch (WPTException wpte) {
                    AppUtils.metric("ROUTER_WPTE_ERROR_CODE_" + wpte.b + "_" + channel, counter, 1.0d);
                    AppUtils.info(tag, "Incoming connection exception. Code: " + wpte.b + " in " + channel + ": is secure? " + secure, null);
                    // Both branches go on accepting. Code 699 differs only in being logged at
                    // debug level instead of as a warning.
                    if (wpte.b == 699) {
                        AppUtils.debug(tag, "Remote side closed prematurely. Ignoring exception.", null);
                        continue;
                    }
                    AppUtils.warning(tag, "Incoming connection failed: ", wpte);
                    continue;
                } catch (TTransportException tte) {
                    AppUtils.metric("ROUTER_TTE_ERROR_CODE_" + tte.getType() + "_" + channel, counter, 1.0d);
                    AppUtils.info(tag, "Incoming connection failed during accept :" + tte.getType(), tte);
                    // Only type 6 ends serve, by rethrowing. Any other transport error is counted
                    // and the loop keeps accepting.
                    if (tte.getType() == 6) {
                        AppUtils.info(tag, "Server Socket exception. Exiting accept()", null);
                        throw tte;
                    }
                    continue;
                }
                // A client accepted after stop was requested is closed instead of dispatched, and
                // serve returns.
                if (stopped.get()) {
                    if (client.isOpen()) {
                        client.close();
                    }
                    return;
                }
                String timerName;
                RejectedExecutionException rejected;
                try {
                    // The setup timer starts before dispatch. If the pool rejects the task, the
                    // timer is removed below.
                    timerName = buildTag(client, "SERVER_CONNECTION_SETUP_TIME_");
                    try {
                        AppUtils.metric(timerName, Log.LogHandler.Metrics.START_TIMER, 0.0d);
                        AppUtils.metric(buildTag(client, "ROUTER_ACCEPT_"), counter, 1.0d);
                        // The DispatchTask gets this router and the client. When runTask accepts
                        // the task, continue skips the rejection handling.
                        DispatchTask task = new DispatchTask(this, false, client, 10);
                        TaskRunner.runTask(tag + connectionSuffix(client), task);
                        continue;
                    } catch (RejectedExecutionException e) {
                        rejected = e;
                    }
                } catch (RejectedExecutionException e) {
                    rejected = e;
                    timerName = null;
                }
                // Rejection path: the timer is dropped, an HTTP client gets response code 504, and
                // the connection is closed if it is still open.
                AppUtils.metric(timerName, Log.LogHandler.Metrics.REMOVE_TIMER, 0.0d);
                AppUtils.error(tag, "Execution Rejected, this should not be possible if shutdowns are called correctly", rejected);
                if (client instanceof HttpTransport) {
                    ((HttpTransport) client).responseCode = 504;
                }
                if (client.isOpen()) {
                    client.close();
                }
            }
            return;
        } catch (Exception serveError) {
            AppUtils.warning(tag, "Exception while Serving...", serveError);
            throw serveError;
        }
    }

    /**
     * Allowed only when no transport is set or the router is stopped. This class never clears
     * stopped, so after a stop a new transport can be set but serve still throws.
     */
    public final void setServerTransport(ServerTransport transport) {
        if (this.serverTransport != null && !this.stopped.get()) {
            throw new IllegalStateException("Cannot reset an active server transport for channel :" + this.channelName
                    + ". is secure? :" + this.secure);
        }
        this.serverTransport = transport;
    }

    public final void stopServer() {
        // compareAndSet lets only the first caller close the transport, even when several threads
        // call stopServer; later calls only log.
        if (this.stopped.compareAndSet(false, true)) {
            String tag = this.tag;
            boolean secure = this.secure;
            AppUtils.debug(tag, "stop(), secure=" + secure, null);
            closeTransport();
            return;
        }
        String tag = this.tag;
        boolean secure = this.secure;
        AppUtils.debug(tag, "stop(), server socket already closed, secure=" + secure, null);
    }

    /**
     * Closes the current transport without clearing the field, so serverTransport stays non-null
     * after close. It logs in both cases.
     */
    public final void closeTransport() {
        ServerTransport transport = this.serverTransport;
        String tag = this.tag;
        boolean secure = this.secure;
        String channel = this.channelName;
        if (transport != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Server socket stopping :");
            sb.append(channel);
            sb.append(": is secure? :");
            sb.append(secure);
            AppUtils.debug(tag, sb.toString(), null);
            this.serverTransport.close();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Server socket null when stopping :");
        sb.append(channel);
        sb.append(": is secure? :");
        sb.append(secure);
        AppUtils.debug(tag, sb.toString(), null);
    }
}
