// Stand-in name for core's ViewCompat accessibility setter as R8 renamed it (compatview.AccessibilityCompat).
package compatview;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class AccessibilityCompat {
    public static void setImportantForAccessibility(View view, int mode) {
        ViewCompat.setImportantForAccessibility(view, mode);
    }
}
