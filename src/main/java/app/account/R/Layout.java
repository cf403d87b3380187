package app.account.R;

/**
 * Layout ids of the account screens. No number of these is held in the code, so they are the
 * ones aapt gives.
 */
public final class Layout {
    public static final int account_act_login = com.norrira.lite.R.layout.account_act_login;
}
