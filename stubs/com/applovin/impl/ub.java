// Stand-in for an AppLovin callback holder as R8 renamed it (impl.ub): its one-value callback b_2.
package com.applovin.impl;

public final class ub {
    private ub() {
    }

    public interface b_2<T> {
        void a(T value);
    }
}
