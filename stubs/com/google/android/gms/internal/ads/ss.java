// Stand-in for the Google Mobile Ads SDK internal class ss (R8 name): ad load event builder.
package com.google.android.gms.internal.ads;

public class ss {
    public void j(boolean success) {
    }

    public void c(Object adapter) {
    }

    public void f(Object response) {
    }

    public void e(Throwable error) {
    }

    public void h(Object error) {
    }

    public Object zzm() {
        return null;
    }
}
