/*
 * Adapts a billing purchase flow to the LoadingState interface. The constructor builds one
 * PurchaseFlowManager from the activity and records a login check once. getLoadState runs a
 * purchase status check before it returns the repository's live data. startLoading launches a
 * subscription-state check on the IO dispatcher, and stopLoading ends the billing connection.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.main.view.act.MainActivity;

import app.state.LoadingState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class MainPresenter implements LoadingState {
    @NotNull
    public final PurchaseFlowManager viewModel;
    public final boolean loggedIn;

    public MainPresenter(@NotNull MainActivity activity) {
        this.viewModel = new PurchaseFlowManager(activity);
        this.loggedIn = MainSessionChecker.checkLoggedIn(activity);
    }

    @Override
    @NotNull
    public MutableLiveData getLoadState() {
        PurchaseFlowManager viewModel = this.viewModel;
        // Every call runs a new status check before the live data is returned.
        viewModel.checkPurchaseStatus();
        return viewModel.repository.loadStateLiveData;
    }
    @Override
    public void stopLoading() {
        viewModel.endBillingConnection();
    }
    @Override
    public void startLoading() {
        PurchaseFlowManager viewModel = this.viewModel;
        BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CheckSubscriptionStateKt.checkSubscriptionState(viewModel, continuation));
    }

    @Override
    public boolean isLoading() {
        // Reports the login result fixed at construction, not whether a load is running.
        return loggedIn;
    }
}
