/*
 * An empty view model that adds no members to CoroutineViewModel.
 */
package app.user.viewmodel;

import account.viewmodel.CoroutineViewModel;

public final class BaseDataHolder extends CoroutineViewModel {
}
