// Stand-in for the Google Mobile Ads SDK internal class ft (R8 name): OM SDK JavaScript session entry.
package com.google.android.gms.internal.ads;

import android.view.View;

public class ft {
    public boolean f;
    public Observers b;

    public ft(Tt configuration, I1_2 context, String sessionId) {
    }

    public void b(View view) {
    }

    public void c() {
    }

    public static class Observers {
        public void a(View view, Object purpose) {
        }
    }
}
