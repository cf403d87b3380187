/*
 * Starts a coin purchase once the server returns an order for the chosen recharge item. A
 * successful result with a non-empty order id becomes the billing manager's pending order and is
 * then sent to the billing service. Any other result shows a failure toast. If the service is not
 * ready, a state code is posted instead of buying.
 */
package app.user.recharge;

import app.client.main.StringResolver;
import app.client.main.base.result.ChatResult;
import app.client.main.base.state.TaskDialogState;
import app.res4.StringResources;
import app.client.main.users.billing.BillingManager;
import app.client.common.billing.BillingService;
import app.toast.ToastUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norrira.lite.users.model.RechargeCoinItemModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RechargeCoinObserver<T> implements Observer {
    public final RechargeViewModel viewModel;
    public final RechargeCoinItemModel item;

    @Override
    public void onChanged(Object o) {
        ChatResult dValue = (ChatResult) o;
        if (dValue.isSuccess()) {
            CharSequence charSequence = (CharSequence) dValue.data;
            // Null or empty order data is handled like a failed request and falls through to the
            // toast.
            if (!(charSequence == null || charSequence.length() == 0)) {
                BillingManager manager = this.viewModel.billingManager;
                if (manager != null) {
                    String getSku = this.item.getSku();
                    String str = (String) dValue.data;
                    if (str == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String orderId = str;
                    Intrinsics.checkParameterIsNotNull(getSku, StringResolver.decode(""));
                    Intrinsics.checkParameterIsNotNull(orderId, StringResolver.decode(""));
                    // The pending order is recorded before the readiness check, so it stays set
                    // even when no purchase is started.
                    manager.pendingOrder = new BillingManager.Order(orderId, StringResolver.decode(""), getSku);
                    BillingService billingService = manager.billingService;
                    if (billingService == null) {
                        throw null;
                    }
                    Intrinsics.checkParameterIsNotNull(getSku, StringResolver.decode(""));
                    Intrinsics.checkParameterIsNotNull(orderId, StringResolver.decode(""));
                    if (!billingService.isReady()) {
                        MutableLiveData<Pair<Integer, Unit>> mutableLiveData = billingService.purchaseState;
                        // postValue delivers code 4 asynchronously and may be called from any
                        // thread; this branch makes no purchase call.
                        mutableLiveData.postValue(new Pair<>(4, Unit.INSTANCE));
                    } else {
                        TaskDialogState state = TaskDialogState.INSTANCE;
                        // The account id from the shared app state is passed along with the sku
                        // and the order id.
                        BillingService.purchase$default(billingService, getSku, null, 0, orderId, null, null, TaskDialogState.appState.getAccountId(), 54, null);
                    }
                    // Returning here limits the failure toast below to the paths that never
                    // reached billing.
                    return;
                }
                // Reached when the view model's billing manager was never set.
                Intrinsics.throwUninitializedPropertyAccessException(StringResolver.decode(""));
                throw null;
            }
        }
        ToastUtils.show(StringResources.server_require_failed);
    }

    public RechargeCoinObserver(RechargeViewModel viewModel, RechargeCoinItemModel rechargeCoinItemModel) {
        this.viewModel = viewModel;
        this.item = rechargeCoinItemModel;
    }

}
