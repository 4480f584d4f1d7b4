// Stand-in for appcompat's CascadingMenuPopup (renamed menu.CascadingPopup): its handler and open menus.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Object> showingMenus = new ArrayList<>();
    // Set while a hovered submenu's sibling closes, so the popup closes without its exit animation.
    public boolean closingImmediately;
}
