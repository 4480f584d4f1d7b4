// Stand-in for the Google Mobile Ads SDK internal class zzapv: the owner a holder keeps.
package com.google.android.gms.internal.ads;

public class zzapv {
}
