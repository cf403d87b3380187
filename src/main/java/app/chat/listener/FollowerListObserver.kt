package app.chat.listener

import com.norrira.lite.app_base.base.YLBaseActivity

/**
 * The follower-list observer under the name and parameter names FollowActivity uses: it is
 * ActivityObserver, whose FollowActivity branch fills the list (isRefresh replaces it).
 */
@Suppress("FunctionName")
fun FollowerListObserver(activity: YLBaseActivity, isRefresh: Boolean, type: Int): ActivityObserver =
    ActivityObserver(activity, isRefresh, type)
