// Stand-in for appcompat's ResourceManagerInternal as R8 renamed it (P0_2): b() is the instance, c()
// loads a drawable as appcompat does.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class P0_2 {
    private static final P0_2 INSTANCE = new P0_2();

    public static P0_2 b() {
        return INSTANCE;
    }

    public Drawable c(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
