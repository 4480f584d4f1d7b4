// Stand-in for IronSource LevelPlay's native ad (not served here): it never loads, so its listener
// callback c has no ad to report.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad) {
    }

    // The load-failed path: the stand-in ad never loads, so there is no listener to tell.
    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
    }
}
