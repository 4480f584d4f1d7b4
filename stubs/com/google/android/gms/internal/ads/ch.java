// Stand-in for the Google Mobile Ads SDK internal class ch (R8 name): app open ad.
package com.google.android.gms.internal.ads;

public interface ch {
}
