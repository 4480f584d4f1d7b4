// Stand-in for Firebase Performance's TraceMetric proto and its builder (renamed perfproto.TraceMetricProto).
package perfproto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceMetricProto {
    public String name;
    public long startMicros;
    public long durationMicros;
    public final Map<String, Long> counters = new HashMap<>();
    public final List<TraceMetricProto> subtraces = new ArrayList<>();
    public final Map<String, String> attributes = new HashMap<>();
    public final List<SessionProto> sessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Map<String, String> mutableAttributes(TraceMetricProto proto) {
        return proto.attributes;
    }

    public static void addAllSessions(TraceMetricProto proto, List<SessionProto> sessions) {
        proto.sessions.addAll(sessions);
    }

    public static class Builder {
        public TraceMetricProto instance = new TraceMetricProto();

        /**
         * Empty in this stub, unlike protobuf-lite, which copies a built message before the
         * builder changes it again; here setters after build() change the instance already
         * returned.
         */
        public void copyOnWrite() {
        }

        public Builder setName(String name) { instance.name = name; return this; }

        public Builder setStartMicros(long micros) { instance.startMicros = micros; return this; }

        public Builder setDurationMicros(long micros) { instance.durationMicros = micros; return this; }

        public Builder putCounter(long value, String name) { instance.counters.put(name, value); return this; }

        public Builder addSubtrace(TraceMetricProto subtrace) { instance.subtraces.add(subtrace); return this; }

        public Object build() { return instance; }
    }
}
