/*
 * Gives the badge honor dialog's layout id a name in this package, copied from R at class load.
 */
package usersres;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class LayoutIds {
    public static final int users_dialog_badge_honor_details = R.layout.users_dialog_badge_honor_details;
}
