/*
 * Pager adapter with exactly two pages, the coin and crystal RecyclerViews owned by the activity,
 * shown as tabs titled from the list passed in. Each page view serves as its own key. The same two
 * views are added to and removed from the container as the pager asks.
 */
package app.users.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter as BasePagerAdapter
import com.norrira.lite.users.view.act.RechargeDetailsActivity

// 充值詳情頁面適配器
class RechargePagerAdapter(val activity: RechargeDetailsActivity, titles: ArrayList<String>) : BasePagerAdapter() {

    val titles: List<String> = titles

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Position 0 maps to the coin list, and any other position maps to the crystal list.
        val page: RecyclerView = if (position == 0) {
            activity.rvCoin
        } else {
            activity.rvCrystal
        }
        container.removeView(page)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page: RecyclerView = if (position == 0) {
            activity.rvCoin
        } else {
            activity.rvCrystal
        }
        // The returned key is the page view itself, which is what isViewFromObject compares
        // against.
        container.addView(page)
        return page
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The count is fixed at 2, so titles must hold at least two entries or getPageTitle throws.
     */
    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
