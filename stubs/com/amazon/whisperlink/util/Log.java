// Stand-in for the Amazon WhisperLink SDK's Log (not on Maven Central): the log handler interface and
// its metric kinds.
package com.amazon.whisperlink.util;

public final class Log {
    private Log() {
    }

    public interface LogHandler {
        enum Metrics {
            COUNTER,
            TIMER,
            START_TIMER,
            STOP_TIMER,
            REMOVE_TIMER,
            RECORD
        }

        void log(int level, String tag, String message, Throwable error);

        void metric(String name, Metrics kind, double value);
    }
}
