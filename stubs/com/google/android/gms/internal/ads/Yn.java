// Stand-in for the Google Mobile Ads SDK internal class Yn (R8 name): ad failure runnable.
package com.google.android.gms.internal.ads;

public class Yn implements Runnable {
    public Yn(Object owner, int kind, Object error) {
    }

    @Override
    public void run() {
    }
}
