/*
 * Attaches fetched store product details to subscription entries by matching sku. Then, if the
 * aristocracy pager is on one of its first two pages, it shows the bottom bar and selects the
 * level for that page.
 */
package app.users.ui

import androidx.lifecycle.Observer
import app.ui3.ViewUtils
import com.norrira.lite.users.model.GooglePayFlowModel
import com.norrira.lite.users.model.SubscriptionInfoModel
import com.norrira.lite.users.view.act.AristocracyActivity

class GooglePayGoodsObserver(
    val activity: AristocracyActivity,
    val infoList: List<SubscriptionInfoModel.SubscriptionInfo?>
) : Observer<List<GooglePayFlowModel?>?> {
    override fun onChanged(googlePayGoods: List<GooglePayFlowModel?>?) {
        if (googlePayGoods != null) {
            // Each product is attached to the first entry with the same sku; products with no
            // match are skipped.
            for (google in googlePayGoods) {
                for (model in infoList) {
                    val sku = model!!.sku
                    if (sku == google!!.sku) {
                        model.googlePayGoods = google as GooglePayFlowModel
                        break
                    }
                }
            }
        }
        if (activity.mBinding.ariPager.currentItem < 2) {
            ViewUtils.setVisible(activity.mBinding.llAriBottom)
            // Page indexes start at 0 and levels start at 1, so page 0 selects level 1 and page 1
            // selects level 2.
            activity.updateSelectedLevel(activity.mBinding.ariPager.currentItem + 1)
        }
    }
}
