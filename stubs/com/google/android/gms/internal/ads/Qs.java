// Stand-in for the Google Mobile Ads SDK internal class Qs (R8 name): the click URL pinger.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.client.zzv;

public class Qs {
    // No ad is served here, so there is no click to ping.
    public void b(String url, zzv params, Object extra) {
    }
}
