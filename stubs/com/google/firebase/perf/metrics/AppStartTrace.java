// Stand-in for Firebase Performance's AppStartTrace (not served here): its transport (c), which keeps the
// traces it is handed; nothing is sent.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.ApplicationProcessState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import traces.TraceRecord;

public class AppStartTrace {
    public final Transport c = new Transport();

    public static class Transport {
        public final List<TraceRecord> traces = new CopyOnWriteArrayList<>();

        public void c(TraceRecord trace, ApplicationProcessState state) {
            traces.add(trace);
        }
    }
}
