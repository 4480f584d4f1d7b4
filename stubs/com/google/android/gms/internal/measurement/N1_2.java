// Stand-in for Play services measurement's flag (N1_2, R8 name): a named setting of a flag source with
// its default; type is 0 long, 2 boolean, 3 string. g is the lock the flags share; i counts flag-set
// changes, so cached flag values read before a change are read again.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public class N1_2 {
    public static final Object g = new Object();
    public static final AtomicInteger i = new AtomicInteger();

    public final Object source;
    public final String name;
    public final Object defaultValue;
    public final int type;

    public N1_2(Object source, String name, Object defaultValue, int type) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
    }
}
