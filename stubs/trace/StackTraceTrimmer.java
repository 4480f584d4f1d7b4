// Stand-in for Crashlytics' MiddleOutStrategy (renamed trace.StackTraceTrimmer): keeps the first and last
// frames up to the given count.
package trace;

import trimming.StackTrimStrategy;

public class StackTraceTrimmer implements StackTrimStrategy {
    private final int trimmedSize;

    public StackTraceTrimmer(int trimmedSize) {
        this.trimmedSize = trimmedSize;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= trimmedSize) return stackTrace;
        int backHalf = trimmedSize / 2;
        int frontHalf = trimmedSize - backHalf;
        StackTraceElement[] trimmed = new StackTraceElement[trimmedSize];
        System.arraycopy(stackTrace, 0, trimmed, 0, frontHalf);
        System.arraycopy(stackTrace, stackTrace.length - backHalf, trimmed, frontHalf, backHalf);
        return trimmed;
    }
}
