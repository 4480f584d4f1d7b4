// Stand-in for the Google Mobile Ads SDK internal class Br (R8 name): ad request parcel.
package com.google.android.gms.internal.ads;

public class Br {
}
