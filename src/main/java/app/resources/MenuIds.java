/*
 * Gives four names fixed, consecutive int constants from 2131623936 to 2131623939.
 */
package app.resources;

public final class MenuIds {
  public static final int menu_web = 2131623936;

  public static final int ucrop_menu_activity = 2131623937;

  public static final int users_menu_frag_me = 2131623938;

  public static final int users_menu_user_info_others = 2131623939;
}
