// Stand-in for appcompat's MenuItemImpl (renamed menu.MenuEntry).
package menu;

public class MenuEntry {
}
