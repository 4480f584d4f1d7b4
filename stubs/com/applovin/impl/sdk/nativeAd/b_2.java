// Stand-in for AppLovin's R8-renamed native ad loader (impl.sdk.nativeAd.b_2); nothing loads here.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
    }
}
