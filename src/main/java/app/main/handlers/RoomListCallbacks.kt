/*
 * A single object acts as item-click, load-more and pull-to-refresh listener, and each callback
 * casts the held activity to the screen class it needs. A category tap opens the general room
 * screen for that category, load-more asks the room list screen to load, and refresh sends the
 * follow screen back to page 1 and reloads it. Each callback only works when the activity is of
 * the class it casts to.
 */
package app.main.handlers

import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrira.lite.main.model.CategoryModel
import com.norrira.lite.main.view.act.GeneralRoomActivity
import com.norrira.lite.main.view.act.RoomListActivity
import com.norrira.lite.users.view.act.FollowActivity
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class RoomListCallbacks(private val activity: FragmentActivity) :
    ClickCallback,
    ItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        // Throws if the tapped item is not a CategoryModel.
        val category = adapter.getItem(position) as CategoryModel
        activity?.let {
            GeneralRoomActivity.start(
                it,
                category.id,
                category.labelname
            )
        }
    }

    override fun onLoadMore() = (activity as RoomListActivity).loadRoomList(false)

    /**
     * The page is reset before loading so that the reload starts from the first page.
     */
    override fun onRefresh() {
        (activity as FollowActivity).page = 1
        (activity as FollowActivity).loadFollowers(true)
    }
}
