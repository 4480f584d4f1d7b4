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

    // The words of a line: runs of letters and digits.
    public static String[] z(String line, boolean keepPunctuation) {
        String trimmed = line.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("[^\\p{L}\\p{N}]+");
    }

    // A word's hash for the rolling window hash.
    public static int c(String word) {
        return word.hashCode() & 0x7fffffff;
    }
}
