/*
 * Click handler that fetches the feedback URLs on the activity's lifecycle scope and opens the
 * first one in a web page.
 */
package app.billing

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.view.web_page.FAQWebPage
import kotlinx.coroutines.launch

/**
 * 联系我们: opens the first feedback page the server names (url type 0, as the recharge screen's
 * contact button asks for). Nothing opens when the call fails or the list is empty.
 */
class ContactUsClickListener(private val activity: FragmentActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // lifecycleScope is cancelled when the activity is destroyed, so a late reply does not
        // open a page from a dead screen.
        activity.lifecycleScope.launch {
            // Any exception becomes null, so a failed call and an empty reply both end with
            // nothing opened and no message shown.
            val urls = try {
                UserInfoModule.UserInfoServices.getAccountService().getFeedbackUrls(0)?.data
            } catch (e: Exception) {
                null
            }
            val url = urls?.firstOrNull()?.faqUrl ?: return@launch
            WebActivity.Launcher.start(activity, FAQWebPage(url))
        }
    }
}
