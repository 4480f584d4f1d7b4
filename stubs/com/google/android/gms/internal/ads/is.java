// Stand-in for the Google Mobile Ads SDK internal class is (R8 name): ads SDK statics (OM activation, Tink RAW prefix, future transform).
package com.google.android.gms.internal.ads;

import async.PendingResult;

public class is {
    public static final Activation c = new Activation();
    public static final byte[] d = new byte[0];

    public static PendingResult h0(PendingResult future, Object function, Object executor) {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public static final class Activation {
        public boolean c;
    }
}
