// Stand-in for the Google Mobile Ads SDK internal class Mr (R8 name): ad error logger.
package com.google.android.gms.internal.ads;

public class Mr {
    public static void F(int code, String where, Throwable error) {
    }
}
