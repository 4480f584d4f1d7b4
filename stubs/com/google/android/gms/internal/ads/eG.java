// Stand-in for the Google Mobile Ads SDK internal class eG (R8 name): Tink primitive.
package com.google.android.gms.internal.ads;

public class eG {
}
