// Stand-in for the Mintegral mediation adapter of Google Mobile Ads (not served here).
package com.google.ads.mediation.mintegral;

public class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";
}
