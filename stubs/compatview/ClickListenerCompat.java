// Stand-in name for core's ViewCompat click-listener check as R8 renamed it (compatview.ClickListenerCompat).
package compatview;

import android.view.View;

public final class ClickListenerCompat {
    public static boolean hasOnClickListeners(View view) {
        return view.hasOnClickListeners();
    }
}
