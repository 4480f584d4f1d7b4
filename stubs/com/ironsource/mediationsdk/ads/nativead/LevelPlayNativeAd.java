// Stand-in for IronSource LevelPlay's native ad (not served here): it never loads, so its listener
// callback c has no ad to report.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad) {
    }
}
