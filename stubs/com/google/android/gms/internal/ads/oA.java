// Stand-in for the Google Mobile Ads SDK internal class oA (R8 name): Tink keyset key.
package com.google.android.gms.internal.ads;

public class oA {
    /**
     * Each accessor of this stub throws UnsupportedOperationException, unlike the SDK's class,
     * which returns a value.
     */
    public int G() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public OutputPrefixType B() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public int y() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public KeyData z() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    public enum OutputPrefixType {
        UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
    }

    public static class KeyData {
        public String C() {
            return null;
        }
    }
}
