/*
 * Exposes two methods to JavaScript in a WebView: one opens the ARouter route /users/recharge_act
 * with Type 0, and one posts a new coin balance to the account service and then posts null to the
 * room order value.
 */
package app.web.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.norrira.lite.room.service.RoomStateService;

import app.account.AppServices;

import app.web.WebProxyHolder;

import com.alibaba.android.arouter.launcher.ARouter;

public final class JsBridge extends WebProxyHolder {

    @JavascriptInterface
    public final void rechargePage() {
        Context context =  context();
        // Navigation is skipped when no context is available.
        if (context != null) {
            ARouter.getInstance();
            ARouter.getInstance().build("/users/recharge_act").withInt("Type", 0).navigation(context);
        }
    }

    @JavascriptInterface
    public final void updateGoldCoinBalance(long balance) {
        AppServices.INSTANCE.getAccountService().getCoin().postValue(balance);

        RoomStateService.Companion.getInstance().getOrder().postValue(null);
    }


}
