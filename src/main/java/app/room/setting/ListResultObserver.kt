/*
 * Observes the result of a list-changing operation and updates the screen that started it, picking
 * the branch by kind. Kind 0 serves the music list screen and its loading dialog. Any other kind
 * serves the blacklist screen and the follower being removed. The activity and data must match the
 * kind, since each branch casts them and a mismatch throws ClassCastException.
 */
package app.room.setting

import androidx.lifecycle.Observer
import app.base2.ApiResult as ApiResult2
import app.common.dialog.LoadingDialog
import app.common.toast.ToastUtils
import app.moderation.ErrorCodeHandler
import app.player.MusicPlayerManager
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.ui.MusicListActivity
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.BlackListActivity

class ListResultObserver(
    private val activity: YLBaseActivity,
    private val data: Any,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = activity as MusicListActivity
                val loadingDialog = data as LoadingDialog
                val it = value as Boolean?
                if (MusicPlayerManager.playlist.isEmpty()) {
                    activity.setEditMode(false)
                    activity.updateCount()
                } else {
                    activity.baseAdapter.notifyDataSetChanged()
                    activity.updateDeleteButton()
                }
                LiveEventBus.get<Any>("room" + "65").post(Unit)
                // The loading dialog is dismissed on both paths, after the bus post.
                loadingDialog.dismiss()
            }
            else -> {
                val remove = data as FollowerModel.Follower
                val it = value as ApiResult2<Any?>
                if (it.isSuccess()) {
                    (activity as BlackListActivity).apply {
                        // The row is found by looking up the follower object in the adapter's
                        // data, so the object passed in must equal the stored item.
                        adapter.remove(adapter.data.indexOf(remove))
                        ToastUtils.showToast(ResourceUtils.getString(StringResources.success))
                        // After the last row goes, the edit button is hidden.
                        if (adapter.data.isNullOrEmpty()) {
                            setEditButtonVisible(false)
                        }
                    }
                } else {
                    ErrorCodeHandler.showError(activity, it.apiError)
                }
            }
        }
    }

}
