// Stand-in for the Google Mobile Ads SDK internal class pr (R8 name): rewarded ad request.
package com.google.android.gms.internal.ads;

public class pr {
}
