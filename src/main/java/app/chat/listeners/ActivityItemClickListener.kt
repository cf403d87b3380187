/*
 * A tap on a row of the activity notices list opens that notice's page in WebActivity, built from
 * the tapped row's model.
 */
package app.chat.listeners

import android.view.View
import app.chat.conversation.ActivitiesNoticesFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.chat.model.ActivitiesNoticesModel

/**
 * A tap on an activity notice opens its activity page; a notice without a link opens nothing.
 */
class ActivityItemClickListener(private val fragment: ActivitiesNoticesFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's rows must be ActivitiesNoticesModel; any other row type fails this cast.
        val bean = adapter.data[position] as ActivitiesNoticesModel
        val url = bean.activityurl ?: return
        // requireContext throws once the fragment is detached, and a null title is passed on as an
        // empty string.
        WebActivity.Launcher.start(fragment.requireContext(), SimpleWebPage(url, bean.title ?: "", true, true))
    }
}
