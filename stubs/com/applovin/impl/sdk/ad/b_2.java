// Stand-in for the AppLovin ad getters R8 made static (sdk.ad.b_2); AppLovin is not in this build.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

/**
 * Every getter here throws UnsupportedOperationException, whatever ad it is given, so no call
 * yields a value.
 */
public final class b_2 {
    private b_2() {
    }

    public static Object B(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }

    public static Object C(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }

    public static Object G(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }

    public static Object I(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }

    public static Object N(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }

    public static Object O(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }

    public static Object P(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }

    public static Object R(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }

    public static Object x(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }

    public static Object y(tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }
}
