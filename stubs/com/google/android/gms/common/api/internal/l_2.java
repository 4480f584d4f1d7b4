// Stand-in for GMS's TaskApiCall (and its builder) as R8 renamed it (common.api.internal.l_2): the call
// (e), its features (b), auto-resolve flag (c) and method key (d).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public class l_2 {
    public Object e;
    public Object b;
    public boolean c;
    public int d;

    public l_2() {
    }

    public l_2(l_2 builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.e = builder.e;
        this.b = features;
        this.c = autoResolve;
        this.d = methodKey;
    }
}
