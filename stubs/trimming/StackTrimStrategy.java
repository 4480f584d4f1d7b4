// Stand-in for Crashlytics' StackTraceTrimmingStrategy (renamed trimming.StackTrimStrategy).
package trimming;

public interface StackTrimStrategy {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
