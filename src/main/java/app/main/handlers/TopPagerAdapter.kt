/*
 * Pager adapter that serves the fragments held in the top activity's list, so the page count and
 * order follow that list.
 */
package app.main.handlers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norrira.lite.main.view.act.TopActivity

class TopPagerAdapter(
    private val activity: TopActivity,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, 0) {

    override fun getCount(): Int {
        return activity.fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // A position outside the list throws IndexOutOfBoundsException.
        return activity.fragments[position]
    }


}
