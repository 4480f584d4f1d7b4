// Stand-in for the Google Mobile Ads SDK internal interface zzg: a view-click and lifecycle callback.
package com.google.android.gms.ads.internal;

import android.view.View;

public interface zzg {
    void zza(View view);

    void zzb();

    void zzc();
}
