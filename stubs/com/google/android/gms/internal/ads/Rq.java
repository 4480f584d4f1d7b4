// Stand-in for the Google Mobile Ads SDK internal class Rq (R8 name): app open ad loader.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class Rq {
    public Object j;
    public yi d;
    public xs h;
    public Executor b;
    public Provider e;

    public Chain b(Oq request) {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public static class Provider {
        public Object zzb() {
            return null;
        }

        public Object zzd() {
            return null;
        }
    }

    public static class Chain {
        public Chain f;

        public Chain a() {
            return this;
        }

        public Chain b() {
            return this;
        }

        public Chain zzb() {
            return this;
        }

        public void zzh() {
        }
    }
}
