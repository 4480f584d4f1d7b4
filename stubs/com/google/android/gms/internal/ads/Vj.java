// Stand-in for the Google Mobile Ads SDK internal class Vj (R8 name): ad component builder.
package com.google.android.gms.internal.ads;

public class Vj {
    public Component a(Lr configuration, Jl module) {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public static class Component {
        public Object o0() {
            return null;
        }
    }
}
