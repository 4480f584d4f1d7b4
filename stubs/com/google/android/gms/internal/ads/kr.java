// Stand-in for the Google Mobile Ads SDK internal class kr (R8 name): interstitial ad loader.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class kr {
    public Object i;
    public Object d;
    public Object e;
    public Executor b;
    public xs g;
}
