// Stand-in for CardView's rounded-rectangle background (package-private in androidx.cardview, renamed
// cardshape.RoundedBackground): a filled rounded rectangle inset by the shadow padding when asked to.
package cardshape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills a rounded rectangle inset by the shadow padding. CardView's drawable takes a background
 * colour list and tint, but this stub has neither, so it draws in the paint's default colour.
 */
public class RoundedBackground extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();

    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        shape.set(bounds);
        if (insetForPadding) {
            shape.inset(ShadowMath.horizontalPadding(padding, radius, insetForRadius),
                    ShadowMath.verticalPadding(padding, radius, insetForRadius));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(shape, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
