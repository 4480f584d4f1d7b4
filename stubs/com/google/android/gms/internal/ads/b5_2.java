// Stand-in for the Google Mobile Ads SDK internal class b5_2 (R8 name): cache file source.
package com.google.android.gms.internal.ads;

public class b5_2 {
}
