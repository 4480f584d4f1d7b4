// Stand-in for the Amazon WhisperLink SDK's WPServer (R8-renamed services.b_2, not on Maven Central):
// the per-thread transport of the call being served; the running servers by service id and the
// transports being served by their worker threads.
package com.amazon.whisperlink.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final ThreadLocal<Object> t = new ThreadLocal<>();
    public static final Map<Object, Object> s = new ConcurrentHashMap<>();

    // A server's own state, as its stop step (app.transport.DispatchTask type 0) reads it: the worker pool it
    // waits on (o), whether it is serving (g) and its processors, told of the stop (h).
    public connection.TaskRunner o;
    public boolean g;
    public final java.util.ArrayList h = new java.util.ArrayList();

    private b_2() {
    }

    /** A server for the given processors (connection.AppUtils.createController); start begins serving. */
    public b_2(java.util.List processors) {
        h.addAll(processors);
        o = new connection.TaskRunner("WPServer");
    }

    public synchronized void start() {
        g = true;
        for (Object processor : h) {
            ((app.transport.BaseProcessor) processor).onAttach();
        }
    }
}
