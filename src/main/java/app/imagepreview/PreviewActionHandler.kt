package app.imagepreview

import app.observer.SwitchObserver2
import app.rank.ui.RoomListFragment2
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.wdullaer.materialdatetimepicker.date.OooO0O0_2
import com.norrira.lite.app_base.view.image_preview.PreViewActivity
import previewaction.ActionHandler
import previewaction.PreviewAction

/**
 * target is cast on each call. onCallback needs a RoomListFragment2 and handleAction a
 * PreViewActivity; any other type throws ClassCastException.
 */
class PreviewActionHandler(val target: Any) : ActionHandler<String, PreviewAction>, ClickCallback {

    // Requests the next page and observes its result
    override fun onLoadMore() {
        val fragment = target as RoomListFragment2
        // The fragment's page counter advances before loading, even if that load later fails.
        val page = ++fragment.page
        fragment.vm.loadPage(page, fragment.listType).observe(fragment, SwitchObserver2(fragment, 4))
    }

    override fun handleAction(data: String, action: PreviewAction) {
        val activity = target as PreViewActivity
        when (action) {
            PreviewAction.Default -> activity.playExitAnimation()
            // A long press opens the action dialog; other actions do nothing.
            PreviewAction.LongClick -> PreViewActivity.SaveImageDialog(activity, OooO0O0_2(activity, 1)).show()
            else -> Unit
        }
    }
}
