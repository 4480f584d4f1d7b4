// Stand-in for the Google Mobile Ads SDK internal class Oq (R8 name): app open ad request.
package com.google.android.gms.internal.ads;

public class Oq {
}
