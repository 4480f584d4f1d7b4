// Stand-in for the Google Mobile Ads SDK internal class wr (R8 name): ad response parcel.
package com.google.android.gms.internal.ads;

public class wr {
}
