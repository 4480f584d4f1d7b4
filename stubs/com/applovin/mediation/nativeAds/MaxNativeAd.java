// Stand-in for AppLovin MAX's native ad (not served here): no ad is ever filled, so none exists.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
