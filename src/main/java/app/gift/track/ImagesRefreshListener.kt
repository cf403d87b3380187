/*
 * Action results on AllImagesActivity only refresh its confirm button, while a swipe refresh on
 * RoomListActivity clears isLoading and hasLoaded and then reloads the room list, passing true.
 */
package app.gift.track

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.PairCallback
import com.app.selectPicture.activity.AllImagesActivity
import com.norrira.lite.main.view.act.RoomListActivity

public class ImagesRefreshListener(@JvmField val activity: AppCompatActivity) : PairCallback<Any, Int>,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onActionResult(sender: Any?, action: Int?) {
        val imagesActivity = activity  as AllImagesActivity
        val imageList = sender as ArrayList<*>?
        imagesActivity.updateConfirmButton()
    }

    override fun onRefresh() {
        val chatRoomListActivity = activity  as RoomListActivity
        chatRoomListActivity.isLoading = false
        chatRoomListActivity.hasLoaded = false
        chatRoomListActivity.loadRoomList(true)
    }
}
