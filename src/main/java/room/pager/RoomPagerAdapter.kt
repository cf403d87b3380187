/*
 * Keeps fragments and their tab titles in two parallel lists for a pager. addFragment appends to
 * both lists and refreshes the pager, and POSITION_NONE makes every refresh treat all pages as
 * changed.
 */
package room.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui2.LazyFragment as BaseFragment

class RoomPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, 0) {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    fun addFragment(fragment: BaseFragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments.get(position)

    override fun getPageTitle(position: Int): CharSequence? = titles.get(position)

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * When there are exactly two fragments, position 0 gets id 1 and position 1 gets id 2. With
     * any other count, the id equals the position.
     */
    override fun getItemId(position: Int): Long {
        return if (fragments.size == 2) {
            (position + 1).toLong()
        } else {
            position.toLong()
        }
    }
}
