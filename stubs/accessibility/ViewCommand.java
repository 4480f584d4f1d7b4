// Stand-in for AndroidX's AccessibilityViewCommand as R8 renamed it (accessibility.ViewCommand).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
