/*
 * onChanged dispatches on index. For 3 it casts target to UserInfoEditActivity and value to
 * String?, so a wrong target or value type throws ClassCastException. Other indexes do nothing.
 */
package observer

import androidx.lifecycle.Observer
import app.holder2.ImageLoader
import com.norrira.lite.users.view.act.UserInfoEditActivity

/**
 * Written from its caller (AvatarImageSelectedHandler, index 3): a LiveData observer that picks
 * its branch by index, like the app's other switch observers. Only index 3 is known.
 */
class IndexedObserver(val index: Int, val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            3 -> {
                // The picked avatar's path is kept under "AVATAR" until save uploads it
                // (UserInfoEditActivity.uploadAvatar). A null path changes nothing.
                val activity = target as UserInfoEditActivity
                val path = value as String? ?: return
                // A later pick overwrites the pending path, and the preview loads it before the
                // save state is recomputed.
                activity.changes["AVATAR"] = path
                ImageLoader.load(path, activity.mBinding.avatarImage)
                activity.updateSaveState()
            }
        }
    }
}
