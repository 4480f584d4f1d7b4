// Stand-in for the Google Mobile Ads SDK internal class zzfks (R8 name): OM SDK enum.
package com.google.android.gms.internal.ads;

public enum zzfks {
    HTML, NATIVE, JAVASCRIPT
}
