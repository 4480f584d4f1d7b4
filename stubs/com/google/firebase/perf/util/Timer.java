// Stand-in for Firebase Performance's Timer (not served here): a start time in microseconds.
package com.google.firebase.perf.util;

public class Timer {
    private final long micros = System.nanoTime() / 1000L;

    public long getMicros() { return micros; }

    public long getDurationMicros(Timer end) { return end.micros - micros; }
}
