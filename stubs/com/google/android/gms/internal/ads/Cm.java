// Stand-in for the Google Mobile Ads SDK internal class Cm (R8 name): metadata listener runnable.
package com.google.android.gms.internal.ads;

public class Cm implements Runnable {
    public Cm(Object listener, int kind) {
    }

    @Override
    public void run() {
    }
}
