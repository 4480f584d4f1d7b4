// Stand-in for the Google Mobile Ads SDK's bundled immutable-collection builder sizing (pv, R8 name).
package com.google.android.gms.internal.ads;

public final class pv {
    private pv() {
    }

    // The capacity for at least minCapacity items: the old length grown by half, or the need if larger.
    public static int d(int oldLength, int minCapacity) {
        if (minCapacity < 0) throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        int capacity = oldLength + (oldLength >> 1) + 1;
        if (capacity < minCapacity) capacity = minCapacity;
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
