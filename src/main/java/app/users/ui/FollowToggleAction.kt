/*
 * Click handler bound to one follower row: it keeps the follower and its checked image view and
 * passes both to the activity's toggleFollow on each click.
 */
package app.users.ui

import android.view.View
import com.norrira.lite.app_base.view.view.CheckedImageView
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.FollowActivity

class FollowToggleAction(
    private val activity: FollowActivity,
    private val follower: FollowerModel.Follower,
    private val view: CheckedImageView
) : (View) -> Unit {

    override fun invoke(p1: View) {
        activity.toggleFollow(follower, view)
    }

}
