// Stand-in for AppLovin's native ad (not served here).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static Object x(com.applovin.impl.tl ad) {
        throw new UnsupportedOperationException("AppLovin is not in this build");
    }
}
