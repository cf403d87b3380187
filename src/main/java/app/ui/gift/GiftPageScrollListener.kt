/*
 * When the gift list stops scrolling, checks the indicator dot whose index equals the first
 * visible item position and unchecks every other dot.
 */
package app.ui.gift

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrira.lite.app_base.view.view.CheckedImageView
import com.norrira.lite.app_base.view.view.GiftViewPage

class GiftPageScrollListener(val p: GiftViewPage) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = p.rvGift.layoutManager
            // The cast requires rvGift to use a LinearLayoutManager. The index is an item
            // position, so it lines up with the dots only if each item fills one page.
            val index = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val indicator = p.pageIndicator
            for (i in 0 until indicator.childCount) {
                // Children that are not a CheckedImageView are skipped.
                val imageView = indicator.getChildAt(i) as? CheckedImageView
                imageView?.setChecked(i == index)
            }
        }
    }
}
