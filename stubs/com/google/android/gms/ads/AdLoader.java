// Stand-in for the Google Mobile Ads native ad loader (not served here): it fills no ad, so the
// native-ad listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private AdLoader() {}

    public void loadAd(AdRequest request) {}

    public void loadAds(AdRequest request, int maxNumberOfAds) {}

    public static class Builder {
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { return this; }

        public AdLoader build() { return new AdLoader(); }
    }
}
