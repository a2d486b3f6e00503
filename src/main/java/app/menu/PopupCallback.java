/*
 * Lets a menu popup report a menu closing and ask to open a submenu.
 */
package app.menu;

public interface PopupCallback {
    void onCloseMenu(MenuBuilder builder, boolean allclosing);
    boolean onOpenSubMenu(MenuBuilder builder);
}
