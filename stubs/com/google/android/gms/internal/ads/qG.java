// Stand-in for the Google Mobile Ads SDK internal interface qG (R8 name): builds the track requests of
// one track group (its bundled player's track selector).
package com.google.android.gms.internal.ads;

import java.util.List;

public interface qG {
    List b(int index, xb group, int[] supportFlags);
}
