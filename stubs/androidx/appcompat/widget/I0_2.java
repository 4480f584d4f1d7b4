// Stand-in for appcompat's R8-renamed MenuItemHoverListener (androidx.appcompat.widget.I0_2).
package androidx.appcompat.widget;

import menu.MenuEntry;
import menu.MenuModel;

public interface I0_2 {
    void l(MenuModel menu, MenuEntry item);

    void m(MenuModel menu, MenuEntry item);
}
