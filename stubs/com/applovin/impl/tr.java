// Stand-in for an AppLovin view helper as R8 renamed it (impl.tr); AppLovin is not in this build.
package com.applovin.impl;

public final class tr {
    private tr() {
    }

    public static void d(com.applovin.impl.adview.b_2 skipView) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }
}
