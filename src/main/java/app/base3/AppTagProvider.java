/*
 * Returns the current user id from the shared account service as the default tag.
 */
package app.base3;

import app.account.AppServices;

import org.jetbrains.annotations.NotNull;

public abstract class AppTagProvider {
    @NotNull
    public static String getDefaultTag() {
        return AppServices.INSTANCE.getAccountService().getUserId();
    }
}
