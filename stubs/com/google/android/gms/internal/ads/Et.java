// Stand-in for the Google Mobile Ads SDK internal class Et (R8 name): OM SDK weak view reference.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

public class Et extends WeakReference<Object> {
    public Et(Object view) {
        super(view);
    }
}
