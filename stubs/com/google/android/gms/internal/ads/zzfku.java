// Stand-in for the Google Mobile Ads SDK internal class zzfku (R8 name): OM SDK enum.
package com.google.android.gms.internal.ads;

public enum zzfku {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
