// Stand-in for the Google Mobile Ads SDK internal class zzv: the parameters of a URL ping.
package com.google.android.gms.ads.internal.util.client;

public class zzv {
}
