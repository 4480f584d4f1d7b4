// Stand-in for the Google Mobile Ads SDK internal class ws (R8 name): ad load tracker.
package com.google.android.gms.internal.ads;

public class ws {
    public void g(Object adapter) {
    }

    public void e(Object response) {
    }

    public void a(ss event) {
    }

    public void h() {
    }

    public void c(Object error) {
    }
}
