/*
 * Re-exports the app's layout ids for the account screens under this package, so account code
 * refers to Layout.x instead of the app's R class. The screens are login (by phone, password
 * entry, verification code, country picker with its item row, and the other-login dialog), the
 * account page, password change, and account management. They also include reopening an account
 * and the delete-account check, confirm and submit-dialog screens.
 */
package app.account.R;

/**
 * Layout ids of the account screens. No number of these is held in the code, so they are the
 * ones aapt gives.
 */
public final class Layout {
    public static final int account_act_login = com.norrira.lite.R.layout.account_act_login;
    public static final int account_act_login_by_phone = com.norrira.lite.R.layout.account_act_login_by_phone;
    public static final int account_act_input_pwd = com.norrira.lite.R.layout.account_act_input_pwd;
    public static final int account_act_verification_code = com.norrira.lite.R.layout.account_act_verification_code;
    public static final int account_act_select_country = com.norrira.lite.R.layout.account_act_select_country;
    public static final int account_act_account = com.norrira.lite.R.layout.account_act_account;
    public static final int account_act_change_pwd = com.norrira.lite.R.layout.account_act_change_pwd;
    public static final int account_act_delete_account_check = com.norrira.lite.R.layout.account_act_delete_account_check;
    /**
     * The layout that AccountDeleteBinding.inflate inflates and searches.
     */
    public static final int account_act_delete_account = com.norrira.lite.R.layout.account_act_delete_account;
    public static final int account_activity_delete_account_submit_dialog = com.norrira.lite.R.layout.account_activity_delete_account_submit_dialog;
    public static final int account_act_re_open_account = com.norrira.lite.R.layout.account_act_re_open_account;
    public static final int account_item_select_country = com.norrira.lite.R.layout.account_item_select_country;
    public static final int account_dialog_other_login = com.norrira.lite.R.layout.account_dialog_other_login;
    public static final int account_act_account_management = com.norrira.lite.R.layout.account_act_account_management;
}
