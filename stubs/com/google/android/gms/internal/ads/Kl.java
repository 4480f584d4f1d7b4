// Stand-in for the Google Mobile Ads SDK internal class Kl (R8 name): rewarded ad.
package com.google.android.gms.internal.ads;

public interface Kl {
}
