// Stand-in for the Google Mobile Ads SDK internal class d5_2 (R8 name): native ad view delegate.
package com.google.android.gms.internal.ads;

public interface d5_2 {
}
