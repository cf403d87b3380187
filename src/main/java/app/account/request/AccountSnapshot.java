package app.account.request;

import app.account.AppServices;

import account.viewmodel.CoroutineViewModel;

import org.jetbrains.annotations.NotNull;

/** Captures two values from the account service when constructed. */
public final class AccountSnapshot extends CoroutineViewModel {
    /**
     * Both fields are read once, when the view model is built. Later changes in the account
     * service are not reflected.
     */
    @NotNull
    public final String accountId = AppServices.INSTANCE.getAccountService().getUserId();
    @NotNull
    public final String accountToken = AppServices.INSTANCE.getAccountService().getToken();
}
