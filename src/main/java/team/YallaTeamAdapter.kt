/*
 * BasePageAdapter calls convert for each visible row with the item at that position. Convert fills
 * the row layout's title, content and time views, looking up text through the app's string
 * resources.
 */
package team

import app.base.util.TimeFormatter
import app.paging.adapter.BasePageAdapter
import app.res2.StringResources
import app.res2.ViewIdRegistry
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.storage.db.entities.NorriraTeam
import com.norrira.lite.chat.ui.act.NorriraTeamActivity

/**
 * Rows of the Norrira team chat: one NorriraTeam message each, shown like a system notice (title,
 * content, time). The title follows the type as the message is stored (EventObserver2): 41 is a
 * system announcement, any other type a feedback reply.
 */
class YallaTeamAdapter(val activity: NorriraTeamActivity, layoutResId: Int) :
    BasePageAdapter<Any>(activity, layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The data list is typed Any, but every item must be a NorriraTeam; any other item throws
        // ClassCastException here.
        val team = item as NorriraTeam
        // Example: typeCode 41 gets the announcement title, while 0 or 42 gets the feedback reply
        // title.
        val title = if (team.typeCode == 41) StringResources.System_announcement else StringResources.norrira_team_feedback_reply
        holder.setText(ViewIdRegistry.systemTitle, ResourceUtils.getString2(title))
        holder.setText(ViewIdRegistry.tv_system_notice_content, team.content)
        // dTime is passed unchanged to TimeFormatter, which decides the displayed format.
        holder.setText(ViewIdRegistry.tv_system_notice_time, TimeFormatter.formatTime(team.dTime))
    }
}
