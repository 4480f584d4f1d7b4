// Stand-in for the Google Mobile Ads SDK internal class zzflb (R8 name): OM SDK enum.
package com.google.android.gms.internal.ads;

public enum zzflb {
    NATIVE, JAVASCRIPT, NONE
}
