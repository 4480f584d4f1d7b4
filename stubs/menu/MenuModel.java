// Stand-in for appcompat's MenuBuilder (renamed menu.MenuModel).
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    public abstract void close(boolean closeAllMenus);

    public abstract boolean performItemAction(android.view.MenuItem item, Object presenter, int flags);
}
