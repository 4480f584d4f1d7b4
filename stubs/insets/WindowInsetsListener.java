// Stand-in for androidx.core's OnApplyWindowInsetsListener (renamed insets.WindowInsetsListener).
package insets;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsets onApplyWindowInsets(View v, WindowInsets insets);
}
