/*
 * Opens an in-app web page when an aristocracy privilege row is tapped. The page is titled with
 * the aristocracy string and points at baseUrl plus the privilege's identId and the fragment's
 * current shopId.
 */
package app.users.fragment

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.norrira.lite.R
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.users.model.AristocracyInfoModel
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class AristocracyClickListener(
    val context: Context,
    val fragment: AristocracyFragment,
    val baseUrl: String
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val item = fragment.adapter.getItem(position) as AristocracyInfoModel
        // Rows with state 0 ignore taps.
        if (item.state != 0) {
            // For identId 7 and shopId 19 this gives baseUrl + "?vipdetails=7&vipid=19", with both
            // values appended unencoded.
            val link =
                baseUrl + "?vipdetails=" + item.identId + "&vipid=" + fragment.shopId
            WebActivity.Launcher.start(context,
                SimpleWebPage(
                    link,
                    ResourceUtils.getString(R.string.aristocracy),
                    true
                ))
        }
    }
}
