// Stand-in for appcompat's MenuBuilder (renamed menu.MenuModel).
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
}
