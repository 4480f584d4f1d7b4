// Stand-in for the Google Mobile Ads SDK internal class h7_2 (R8 name): OM SDK partner session.
package com.google.android.gms.internal.ads;

public class h7_2 {
}
