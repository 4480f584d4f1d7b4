// Stand-in for Firebase Performance's TraceMetric as R8 renamed it (traces.TraceRecord).
package traces;

public class TraceRecord {
    public final String name;

    public TraceRecord(String name) {
        this.name = name;
    }
}
