/*
 * Serves one client connection on a server task. For an HTTP transport it registers a
 * ConnectionInfo2 on the server and flushes headers, publishes the transport for the current
 * thread in b_2.t and b_2.s, then calls the MessageProcessor until it returns false, an exception
 * occurs or r.q is set. The finally block undoes each registration and closes the transport;
 * interrupt may close it from another thread.
 */
package app.transport;

import app.media.bridge.PlayerBridge;

import app.thrift.protocol.AbstractProtocol;

import wrapper.TransportWrapper;

import connection.AppUtils;

import connection.ServerTask;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import rpc.MessageProcessor;

import transport.Transport;

import app.channel.HttpTransport;

public final class WorkerProcess extends ServerTask {
    public final com.amazon.whisperlink.services.a_2 server;
    /**
     * Guards the transport between the header flush in process and the close in interrupt, so the
     * two never run at once.
     */
    public final Object lock;
    public final Transport protocol;
    public final MessageProcessor processor;

    public WorkerProcess(com.amazon.whisperlink.services.a_2 server, String name, Transport protocol, MessageProcessor processor) {
        super(name, null);
        this.lock = new Object();

        this.server = server;
        this.protocol = protocol;
        this.processor = processor;
    }

    @Override
    public final void process() {
        if (this.protocol instanceof HttpTransport) {

            // Add the connection created
            HttpTransport httpTransport = (HttpTransport) this.protocol;
            // unregisterConnection later removes this entry by building an instance from the same
            // four fields, which ConnectionInfo2.equals treats as equal.
            this.server.r.l.add(new ConnectionInfo2(
                    httpTransport.device.c,
                    httpTransport.description.b,
                    httpTransport.connectionId,
                    httpTransport.channel
            ));

            AppUtils.logInfo("WPServer", describe(true) + " count=" + this.server.r.l.size(), null);
        }

        synchronized (this.lock) {
            if (this.protocol instanceof HttpTransport) {
                try {
                    // Headers are flushed only while the transport is open; a TTransportException
                    // here is logged and processing still goes on.
                    if (this.protocol.isOpen()) {
                        ((HttpTransport) this.protocol).flushHeaders();
                    }
                } catch (TTransportException e) {
                    AppUtils.logError("WPServer", "Fail to flush the headers back", e);
                }
            }
        }
        com.amazon.whisperlink.services.b_2.t.set(this.protocol);
        com.amazon.whisperlink.services.b_2.s.put(Thread.currentThread(), this.protocol);

        Transport input = null;
        Transport output = null;

        try {
            PlayerBridge playerBridge = this.server.r.b;
            // getClass only dereferences these fields; a null one throws NullPointerException,
            // which the last catch block logs.
            playerBridge.getClass();
            input = this.protocol;

            PlayerBridge playerBridge2 = this.server.r.c;
            playerBridge2.getClass();
            output = this.protocol;

            this.server.r.d.getClass();
            AbstractProtocol abstractProtocol = new TransportWrapper(input, 0);

            this.server.r.f.getClass();

            // HTTP transports keep their own protocol, created on first use
            if (this.protocol instanceof HttpTransport) {
                HttpTransport httpTransport = (HttpTransport) this.protocol;
                if (httpTransport.protocol == null) {
                    String protocolName = httpTransport.protocolName;
                    // A null name or "bp" gives a plain TransportWrapper; any other name goes to
                    // AppUtils.createProtocolWrapper, and the result is kept on the transport for
                    // later calls.
                    httpTransport.protocol = protocolName != null && !"bp".equals(protocolName)
                            ? AppUtils.createProtocolWrapper(httpTransport, httpTransport.protocolName)
                            : new TransportWrapper(httpTransport, 0);
                }
                abstractProtocol = httpTransport.protocol;
            }

            while (!this.server.r.q) {
                if (!this.processor.process(abstractProtocol, abstractProtocol)) {
                    break;
                }
            }
        } catch (TTransportException transport_exception) {
            int i = transport_exception.getType();
            // Transport errors of type 4 or 5 end the connection without a log entry; any other
            // type is logged as a warning.
            if (i != 5 && i != 4) {
                AppUtils.logWarning("WPServer", "Client " + this.protocol + " has died, closing silently.", transport_exception);
            }
        } catch (TException thriftException) {
            AppUtils.logError("WPServer", "Thrift error occurred during processing of message.", thriftException);
        } catch (Exception exception) {
            AppUtils.logError("WPServer", "Error occurred during processing of message.", exception);
        } finally {
            // Cleanup runs whether the loop ended normally or by exception: the worker goes to
            // a_2.d, leaves n, and its connection entry and thread entries are dropped.
            com.amazon.whisperlink.services.a_2.d(this.server, this);
            this.server.n.remove(this);
            unregisterConnection();
            com.amazon.whisperlink.services.b_2.s.remove(Thread.currentThread());
            com.amazon.whisperlink.services.b_2.t.remove();
            if (input != null) {
                input.close();
            }
            // input and output hold the same transport, so this second close is skipped and the
            // transport is closed once.
            if (output != input && output != null) {
                output.close();
            }
        }

        // When q is set, threads waiting on o are woken only after this worker has finished its
        // cleanup.
        if (this.server.q) {
            synchronized (this.server.o) {
                this.server.o.notifyAll();
            }
        }
    }

    @Override
    public final void interrupt() {
        synchronized (this.lock) {
            try {
                this.protocol.close();
            } catch (Exception e) {
                AppUtils.logWarning("WPServer", "Failed to interrupt connection.", e);
            }
        }
    }

    /**
     * Without an HTTP transport only the bare "WorkerProcess:" prefix is returned; otherwise the
     * text shows Starting or Closing by isStarting, plus the four connection fields.
     */
    public final String describe(boolean isStarting) {
        String str = "WorkerProcess:";

        if (this.protocol instanceof HttpTransport) {
            HttpTransport httpTransport = (HttpTransport) this.protocol;

            str = "WorkerProcess: " + (isStarting ? "Starting" : "Closing") +
                    " UUID: " + httpTransport.device.c +
                    " Service Id: " + httpTransport.description.b +
                    ", Connection Id: " + httpTransport.connectionId +
                    " Channel: " + httpTransport.channel +
                    " ";
        }

        return str;
    }

    public final void unregisterConnection() {
        if (this.protocol instanceof HttpTransport) {

            HttpTransport httpTransport = (HttpTransport) this.protocol;

            this.server.r.l.remove(new ConnectionInfo2(
                    httpTransport.device.c,
                    httpTransport.description.b,
                    httpTransport.connectionId,
                    httpTransport.channel
            ));

            AppUtils.logInfo("WPServer", describe(false) + " count=" + this.server.r.l.size(), null);
        }
    }
}
