// Stand-in for Play Billing's R8-renamed log helper (d_2): e verbose, f warning, g warning with a cause.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class d_2 {
    private d_2() {
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
