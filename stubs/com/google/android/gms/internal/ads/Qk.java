// Stand-in for the Google Mobile Ads SDK internal class Qk (R8 name): native ad view delegate.
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.Map;

public class Qk implements d5_2 {
    public View zzf() {
        return null;
    }

    public Map zzl() {
        return null;
    }

    public Map zzm() {
        return null;
    }
}
