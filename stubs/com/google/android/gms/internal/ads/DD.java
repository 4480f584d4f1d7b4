// Stand-in for the Google Mobile Ads SDK internal class DD (R8 name): player implementation.
package com.google.android.gms.internal.ads;

public class DD {
    public boolean N;
    public Events n;

    public static class Events {
        public void c(int event, Object payload) {
        }

        public void b() {
        }
    }
}
