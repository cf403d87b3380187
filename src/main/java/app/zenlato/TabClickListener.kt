/*
 * Connects one title view's tap to its page index in the holder's pager.
 */
package app.zenlato

import android.view.View

/**
 * Tab tap: tells the reselect listener the tapped index (it compares it with the pager's current
 * page itself), then moves the pager to that page.
 */
class TabClickListener(
    private val content: View,
    private val holder: RoomTabHolder,
    private val index: Int,
    private val adapter: RoomTabNavigatorAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.config.onReselectedListener?.onTabReselected(index)
        // With no pager only the reselect listener runs. Setting the current page makes
        // RoomTabHolder's page listener select the title.
        holder.config.viewPager?.currentItem = index
    }
}
