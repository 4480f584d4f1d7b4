// Stand-in for appcompat's MenuItemImpl (renamed menu.MenuEntry).
package menu;

public abstract class MenuEntry implements android.view.MenuItem {
}
