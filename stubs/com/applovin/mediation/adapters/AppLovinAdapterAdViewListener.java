// Stand-in for AppLovin's mediation ad view listener (not served here); no ad loads, so a has nothing to
// report.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
