// Stand-in for the Google Mobile Ads SDK internal class ir (R8 name): interstitial failure runnable.
package com.google.android.gms.internal.ads;

public class ir implements Runnable {
    public ir(Object owner, Object error, int kind) {
    }

    @Override
    public void run() {
    }
}
