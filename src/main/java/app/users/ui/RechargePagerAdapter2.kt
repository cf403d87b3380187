/*
 * Supplies the two recharge tabs from fragments the activity already holds: position 0 gets
 * coinFragment and every other position gets crystalFragment. Titles are read from the list by
 * position, so it needs at least two entries.
 */
package app.users.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norrira.lite.users.view.act.RechargeActivity

/**
 * The second constructor argument is 1, which is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
 * the visible page is resumed.
 */
class RechargePagerAdapter2(
    private val activity: RechargeActivity,
    private val titles: ArrayList<String>,
    fragmentManager: FragmentManager,
) :
    FragmentPagerAdapter(fragmentManager, 1) {
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            activity.coinFragment
        } else {
            activity.crystalFragment
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
