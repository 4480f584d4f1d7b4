// Stand-in for the Google Mobile Ads SDK internal class rk (R8 name): native ad.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

public class rk {
    public d5_2 u;
    public Engine l;

    public ImageView.ScaleType j() {
        return null;
    }

    public static class Engine {
        public void f(d5_2 view, View root, Map first, Map second, boolean flag, ImageView.ScaleType scaleType, int kind) {
        }
    }
}
