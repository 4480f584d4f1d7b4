// Stand-in for Firebase Performance's trace counter (not served here).
package com.google.firebase.perf.metrics;

public class Counter {
    private final String name;
    private long count;

    public Counter(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public long getCount() { return count; }
}
