// Stand-in for the Google Mobile Ads SDK internal class xs (R8 name): ad load event queue.
package com.google.android.gms.internal.ads;

public class xs {
    public void b(Object event) {
    }
}
