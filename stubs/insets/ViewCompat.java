// Stand-in for androidx.core's ViewCompat insets dispatch (renamed insets.ViewCompat): a view with no
// listener of its own keeps the insets it is given.
package insets;

import android.view.View;

public final class ViewCompat {
    public static WindowInsets applyInsets(View v, WindowInsets insets) {
        return insets;
    }

    public static WindowInsets dispatchInsets(View v, WindowInsets insets) {
        return insets;
    }
}
