// Stand-in for the Google Mobile Ads SDK internal class jr (R8 name): interstitial loaded runnable.
package com.google.android.gms.internal.ads;

public class jr implements Runnable {
    public jr(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
