// Stand-in for the Google Mobile Ads SDK internal class Cc (R8 name): its exception reporters.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class Cc {
    public static Cc f(Context context) {
        return new Cc();
    }

    public static Cc d(Context context) {
        return new Cc();
    }

    // No report leaves this build; the failure is only logged.
    public void a(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
