// Stand-in for the Google Mobile Ads SDK internal class zzfkx (R8 name): OM SDK enum.
package com.google.android.gms.internal.ads;

public enum zzfkx {
    DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER
}
