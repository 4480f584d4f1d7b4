// Stand-in for the Google Mobile Ads SDK internal class Em (R8 name): mediation initialization state: f = app
// context, g = the current activity's context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public class Em {
    public Context f;
    public WeakReference g;
}
