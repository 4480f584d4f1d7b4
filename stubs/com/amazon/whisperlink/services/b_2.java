// Stand-in for the Amazon WhisperLink SDK's WPServer (R8-renamed services.b_2, not on Maven Central):
// the per-thread transport of the call being served; the running servers by service id and the
// transports being served by their worker threads.
package com.amazon.whisperlink.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final ThreadLocal<Object> t = new ThreadLocal<>();
    public static final Map<Object, Object> s = new ConcurrentHashMap<>();

    private b_2() {
    }
}
