// Stand-in for Meta Audience Network's entry point (not served here); there is no SDK to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {}
}
