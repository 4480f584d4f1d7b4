// Stand-in for the Google Mobile Ads SDK internal class Mh (R8 name): ad loaded runnable.
package com.google.android.gms.internal.ads;

public class Mh implements Runnable {
    public Mh(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
