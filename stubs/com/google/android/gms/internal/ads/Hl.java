// Stand-in for the Google Mobile Ads SDK internal class Hl (R8 name): loaded rewarded ad result.
package com.google.android.gms.internal.ads;

public class Hl extends Hh {
}
