// Stand-in for appcompat's AppCompatDelegateImpl panel handling (renamed delegate.WindowDelegate).
package delegate;

import android.view.Window;

import menu.MenuModel;

public class WindowDelegate {
    public Window window;

    public void closeMenu(MenuModel menu) {
    }
}
