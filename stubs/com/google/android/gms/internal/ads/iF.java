// Stand-in for the Google Mobile Ads SDK internal class iF (R8 name): the codec list the ads video player asks (MediaCodecList access).
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

public interface iF {
    int zza();

    MediaCodecInfo zzb(int index);

    boolean zze();

    boolean a(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean c(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
