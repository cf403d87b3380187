/*
 * Holds a single shared account preference store, created in the static initializer, and six typed
 * entries on it for the logged and sign-in phone and country id, the logged user and the user
 * token. Each entry is built through that instance, so all six belong to the same store and fix
 * their key and default at creation.
 */
package account.storage;

import app.callback2.PrefsStore;

import org.jetbrains.annotations.NotNull;

public final class AccountPrefs extends PrefsStore {
    @NotNull
    public static final AccountPrefs instance;

    @NotNull
    public static final Preference<String> loggedPhone;
    @NotNull
    public static final Preference<Integer> loggedCountryId;
    @NotNull
    public static final Preference<Integer> signInCountryId;
    @NotNull
    public static final Preference<String> signInPhone;
    @NotNull
    public static final Preference<String> loggedUser;
    @NotNull
    public static final Preference<String> loggedUserToken;

    static {
        // The store must exist before any entry, because each Preference is an inner object
        // created through it. String entries default to an empty string and Integer entries to 0.
        AccountPrefs store = new AccountPrefs();
        instance = store;
        loggedPhone = store.new Preference<>("LoggedPhone", "");
        loggedCountryId = store.new Preference<>("LoggedCountryId", 0);
        signInCountryId = store.new Preference<>("SignInCountryId", 0);
        signInPhone = store.new Preference<>("SignInPhone", "");
        loggedUser = store.new Preference<>("loggedUser", "");
        loggedUserToken = store.new Preference<>("loggedUserToken", "");
    }

    public AccountPrefs() {
        super("account");
    }
}
