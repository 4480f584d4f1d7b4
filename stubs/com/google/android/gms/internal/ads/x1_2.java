// Stand-in for the Google Mobile Ads SDK internal class x1_2 (R8 name): ExoPlayer Subtitle (event times and cues).
package com.google.android.gms.internal.ads;

import java.util.List;

public interface x1_2 {
    int zza();

    long zzb(int index);

    List e(long timeUs);
}
