// Stand-in for the Google Mobile Ads SDK internal class Q1_2 (R8 name): ExoPlayer TTML span marking deleted text.
package com.google.android.gms.internal.ads;

public class Q1_2 {
}
