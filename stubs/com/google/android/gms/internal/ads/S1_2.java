// Stand-in for the Google Mobile Ads SDK internal class S1_2 (R8 name): ExoPlayer TTML node tree.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class S1_2 {
    public String h;

    public void g(TreeSet<Long> times, boolean inclusive) {
    }

    public void h(long timeUs, String regionId, List images) {
    }

    public void j(long timeUs, boolean descendant, String regionId, Map cues) {
    }

    public void i(long timeUs, Map styles, Map regions, String regionId, Map cues) {
    }
}
