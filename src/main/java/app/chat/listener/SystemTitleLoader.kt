/*
 * Queries the local database for unread messages of the activity's user and sets the navigator's
 * activities title, which is visible only when that list is non-empty.
 */
package app.chat.listener

import app.ui3.ResourceUtils as ResUtils
import app.res2.StringResources
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.chat.ui.act.SystemActivity

/**
 * 系统消息标题加载器
 * 查询活动消息，根据结果更新导航栏中的活动标题
 */
class SystemTitleLoader(activity: SystemActivity) {

    val activity: SystemActivity = activity

    /**
     * 加载活动消息并更新标题
     */
    suspend fun load() {
        val dao = LiteDB.db.friendsListDao()
        val hasUnread = dao.getUnreadMessagesByType(activity.userId)
        // An empty result still sets the title text but passes false for visibility.
        activity.ylNavigator.setTitleVisible(
            ResUtils.getString(StringResources.activities_fragment_title),
            hasUnread.isNotEmpty()
        )
    }
}
