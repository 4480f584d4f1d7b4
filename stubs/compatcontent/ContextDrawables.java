// Stand-in name for core's ContextCompat drawable lookup as R8 renamed it (compatcontent.ContextDrawables).
package compatcontent;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ContextDrawables {
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
