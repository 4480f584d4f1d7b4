// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (renamed menu.PopupInfo).
package menu;

public class PopupInfo {
    public MenuModel menu;
}
