// Stand-in name for core's ResourcesCompat drawable lookup as R8 renamed it (compatres.ThemedResources).
package compatres;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public final class ThemedResources {
    public static Drawable getDrawable(Resources resources, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, resId, theme);
    }
}
