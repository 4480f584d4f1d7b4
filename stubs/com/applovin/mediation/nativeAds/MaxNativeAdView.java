// Stand-in for AppLovin MAX's native ad view (not served here): with no ad filled there is
// nothing to forward a click to.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {}
}
