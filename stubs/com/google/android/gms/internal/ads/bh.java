// Stand-in for the Google Mobile Ads SDK internal class bh (R8 name): ExoPlayer Cue.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.text.Layout;

public class bh {
    public bh(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, int verticalType, float shearDegrees) {
    }
}
