// Stand-in for the Google Mobile Ads SDK internal class Pj (R8 name): loaded interstitial ad result.
package com.google.android.gms.internal.ads;

public class Pj extends Hh {
}
