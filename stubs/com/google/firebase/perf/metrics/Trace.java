// Stand-in for Firebase Performance's Trace internals (not served here).
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both timers are set at construction, not on start() and stop().
 */
public class Trace {
    public String name;
    public Timer startTime = new Timer();
    public Timer endTime = new Timer();
    public final Map<String, Counter> counters = new HashMap<>();
    public final List<Trace> subtraces = new ArrayList<>();
    public final Map<String, String> attributes = new HashMap<>();
    public final List<PerfSession> sessions = new ArrayList<>();
}
