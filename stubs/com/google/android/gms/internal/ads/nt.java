// Stand-in for the Google Mobile Ads SDK internal class nt (R8 name): OM SDK friendly obstruction.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

public class nt {
    public WeakReference<Object> a;
    public Object c;
}
