// Stand-in for Firebase Performance's TraceMetric builder as R8 renamed it (traces.TraceBuilder).
package traces;

public class TraceBuilder {
    public final String name;

    public TraceBuilder(String name) {
        this.name = name;
    }

    public Object build() {
        return new TraceRecord(name);
    }
}
