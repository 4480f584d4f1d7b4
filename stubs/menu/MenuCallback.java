// Stand-in for appcompat's MenuPresenter.Callback (renamed menu.MenuCallback).
package menu;

public interface MenuCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel menu);
}
