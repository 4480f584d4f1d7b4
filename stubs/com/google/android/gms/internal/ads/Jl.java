// Stand-in for the Google Mobile Ads SDK internal class Jl (R8 name): ad component module.
package com.google.android.gms.internal.ads;

public class Jl {
    public Jl(Mj options, Object extra, int kind) {
    }
}
