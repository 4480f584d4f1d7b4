// Stand-in for the Google Mobile Ads SDK internal class VersionInfoParcel: the SDK version sent with requests.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
    public String afmaVersion;
}
