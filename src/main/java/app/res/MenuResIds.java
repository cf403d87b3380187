/*
 * Menu ids: menu_web set at class init, ucrop_menu_activity inline.
 */
package app.res;

public final class MenuResIds {

    public static final int menu_web;
    public static final int ucrop_menu_activity = 2131623937;

    static {
        menu_web = 2131623936;
    }
}
