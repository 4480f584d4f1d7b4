// Stand-in for the Google Mobile Ads SDK internal class x4_2 (R8 name): network capabilities holder.
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public class x4_2 {
    public NetworkCapabilities c;
}
