// Stand-in for the Amazon WhisperLink SDK's service server (R8-renamed services.a_2, not on Maven
// Central): what its workers (app.transport.WorkerProcess) share: the server's arguments (r), the workers
// serving now (n), and the lock (o) on which a stop waits for them.
package com.amazon.whisperlink.services;

import app.media.bridge.PlayerBridge;
import app.transport.ConnectionInfo2;

import connection.AppUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.thrift.protocol.TBinaryProtocol;

public class a_2 {
    public final Args r = new Args();
    public final Set<Object> n = ConcurrentHashMap.newKeySet();
    public final Object o = new Object();
    // Set when the server stops: each worker that ends then wakes the threads waiting on o.
    public volatile boolean q;

    public static final class Args {
        // The connections being served now, as workers register them.
        public final List<ConnectionInfo2> l = new CopyOnWriteArrayList<>();
        // Input and output transport factories: R8 merged the plain one (a transport passes through
        // as it is) into PlayerBridge.
        public PlayerBridge b = new PlayerBridge(0);
        public PlayerBridge c = b;
        // Input and output protocol factories: the binary protocol.
        public Object d = new TBinaryProtocol.Factory();
        public Object f = d;
        // Set to end every worker's loop before its next call.
        public volatile boolean q;
    }

    /** A worker has ended (called before it leaves n). */
    public static void d(a_2 server, Object worker) {
        AppUtils.debug("WPServer", "Worker ended: " + worker + ", workers left=" + (server.n.size() - 1), null);
    }
}
