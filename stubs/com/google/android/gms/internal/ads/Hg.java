// Stand-in for the Google Mobile Ads SDK internal class Hg (R8 name): attribution reporting state: a = context,
// h / i = the sampled and the full exception reporter.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Hg {
    public Context a;
    public Cc h;
    public Cc i;
}
