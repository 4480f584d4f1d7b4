// Stand-in for AppLovin's native ad (not served here).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
