/*
 * Reloads the profile header avatar each time the observed string changes to a non-empty path.
 */
package app.users.state

import androidx.lifecycle.Observer
import app.holder2.ImageLoader
import app.remote.ImageUrlBuilder
import app.resources.DrawableIds
import com.norrira.lite.users.view.act.UserInfoActivity

/**
 * Written from UserInfoActivity, which observes the account's verify state on the own profile with
 * kind 3; in this build that holder carries the account's avatar path, so the header avatar is
 * reloaded from it as bindUserInfo loads it. kind is kept for the caller's form; 3 is its only use.
 */
class AccountStateObserver(val kind: Int, private val activity: UserInfoActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null or empty value leaves the current avatar as it is.
        if (value.isNullOrEmpty()) return
        // ImageUrlBuilder turns the path into a URL with both leading arguments 0, and
        // users_default_avatar is passed to ImageLoader as its drawable argument.
        ImageLoader.load(
            ImageUrlBuilder.build(0, 0, value),
            activity.binding.userInfoHeader.avatar,
            DrawableIds.users_default_avatar
        )
    }
}
