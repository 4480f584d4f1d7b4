// Stand-in for the Google Mobile Ads SDK internal class R3_2 (R8 name): GASS signal proto.
package com.google.android.gms.internal.ads;

public class R3_2 {
    public static Builder Y() {
        return new Builder();
    }

    public static void J(R3_2 message, long value) {
    }

    public static class Builder {
        public Object c = new R3_2();

        public void d() {
        }

        public Object b() {
            return c;
        }
    }
}
