// Stand-in for the Google Mobile Ads SDK internal class Sy (R8 name): Tink primitive set entry.
package com.google.android.gms.internal.ads;

public class Sy {
    public Sy(Object primitive, WA prefix, int status, oA.OutputPrefixType outputPrefixType, int keyId, String typeUrl) {
    }
}
