// Stand-in for the Google Mobile Ads SDK internal class Gn (R8 name): the player's audio attributes;
// a() gives the platform form, whose c is the android.media.AudioAttributes.
package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

public class Gn {
    public final Object c = new AudioAttributes.Builder().build();

    public Gn a() {
        return this;
    }
}
