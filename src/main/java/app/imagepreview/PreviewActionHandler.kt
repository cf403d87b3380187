/*
 * Routes callbacks to the object it was built with, casting target to the type each callback
 * needs: load-more goes to a room list fragment, preview actions to the preview activity. A target
 * of the other type makes the cast throw ClassCastException.
 */
package app.imagepreview

import app.observer.AnimatorUpdateListener as SwitchObserver2
import app.rank.ui.RoomListFragment2
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.norrira.lite.app_base.view.image_preview.PreViewActivity
import previewaction.ActionHandler
import previewaction.PreviewAction

class PreviewActionHandler(val target: Any) : ActionHandler<String, PreviewAction>, ClickCallback {

    // Requests the next page and observes its result
    override fun onLoadMore() {
        val fragment = target as RoomListFragment2
        // Pre-increment stores the new page before the request, so a pageIndex of 1 asks for page
        // 2.
        val page = ++fragment.pageIndex
        fragment.listViewModel.loadRooms(page, fragment.userId).observe(fragment, SwitchObserver2(fragment, 4))
    }

    override fun handleAction(data: String, action: PreviewAction) {
        val activity = target as PreViewActivity
        when (action) {
            PreviewAction.Default -> activity.playExitAnimation()
            PreviewAction.LongClick -> PreViewActivity.SaveImageDialog(activity, activity).show()
            else -> Unit
        }
    }
}
