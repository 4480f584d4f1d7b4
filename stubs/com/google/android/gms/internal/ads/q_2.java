// Stand-in for the Google Mobile Ads SDK internal class q_2 (R8 name): player wrapper.
package com.google.android.gms.internal.ads;

public class q_2 {
    public Inner b;

    public static class Inner {
        public DD b;
    }
}
