// Stand-in for the GMS measurement flag class (R8-renamed N1_2): i counts flag-set changes, so cached flag
// values read before a change are read again.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public class N1_2 {
    public static final AtomicInteger i = new AtomicInteger();
}
