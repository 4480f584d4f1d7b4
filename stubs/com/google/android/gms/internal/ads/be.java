// Stand-in for the Google Mobile Ads SDK internal class be (R8 name): network availability flag.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public class be {
    public final AtomicBoolean o = new AtomicBoolean();
}
