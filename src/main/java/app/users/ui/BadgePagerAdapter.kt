/*
 * Supplies a fixed two-page pager whose pages are not built here but taken from the activity:
 * position 0 maps to its achievement RecyclerView and any other position to its honor
 * RecyclerView. Each view is added and removed as the pager asks, and serves as its own page key.
 */
package app.users.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter as ViewPagerAdapter
import com.norrira.lite.users.view.act.BadgeActivity

/**
 * Pager adapter for BadgeActivity's two pages (achievements and honors).
 */
class BadgePagerAdapter(
    private val activity: BadgeActivity,
    private val titles: ArrayList<String>
) : ViewPagerAdapter() {

    /**
     * titles needs entries for positions 0 and 1, since getCount is fixed at 2; a shorter list
     * throws here.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    override fun getCount(): Int = 2

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: RecyclerView = if (position == 0) activity.achievementRv else activity.honorRv
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view: RecyclerView = if (position == 0) activity.achievementRv else activity.honorRv
        container.removeView(view)
    }
}
