/*
 * Opens the recharge screen when the gift page has a selected gift, passing Type 0 for coin gifts
 * and Type 1 for any other prop type. With no selected gift the click does nothing.
 */
package app.ui.gift

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import com.norrira.lite.app_base.model.GiftConfigModel
import com.norrira.lite.app_base.view.view.GiftViewPage

class RechargeClickListener(val p: GiftViewPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedModel = p.selectedModel
        if (selectedModel != null) {
            if (selectedModel.propType == GiftConfigModel.PROP_TYPE_COIN) {
                RouteNavigator.getInstance()
                    .build("/users/recharge_act")
                    .withInt("Type", 0)
                    .navigation(p.context)
            } else {
                RouteNavigator.getInstance()
                    .build("/users/recharge_act")
                    .withInt("Type", 1)
                    .navigation(p.context)
            }
        }
    }
}
