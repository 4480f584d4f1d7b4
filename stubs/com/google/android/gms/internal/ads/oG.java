// Stand-in for the Google Mobile Ads SDK internal class oG (R8 name): the track selector's spatializer
// state listener. No track selection runs in this build, so a state change has nothing to redo.
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

public class oG implements Spatializer.OnSpatializerStateChangedListener {
    public final uG a;

    public oG(uG selector) {
        this.a = selector;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}
