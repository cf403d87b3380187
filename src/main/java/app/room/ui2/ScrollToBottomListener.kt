/*
 * Hides the new-message layout once the list is scrolled to its bottom.
 */
package app.room.ui2

import androidx.recyclerview.widget.RecyclerView
import app.ui3.ViewUtils
import com.norrira.lite.room.ui.room.RoomCenterUiController

class ScrollToBottomListener(private val centerUiController: RoomCenterUiController):
        RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // For example, extent 800 plus offset 1200 meets range 2000, so the list is at its end.
        // Content shorter than the view also passes, because extent already equals range.
        if (recyclerView.computeVerticalScrollExtent() +
            recyclerView.computeVerticalScrollOffset() >=
            recyclerView.computeVerticalScrollRange()
        ) {
            ViewUtils.setGone(centerUiController.newMessageLayout)
        }
    }
}
