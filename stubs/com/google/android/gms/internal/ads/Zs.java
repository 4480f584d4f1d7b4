// Stand-in for the Google Mobile Ads SDK internal class Zs (R8 name): network availability listener.
package com.google.android.gms.internal.ads;

public class Zs {
    public static void b(Zs listener, boolean available) {
    }
}
