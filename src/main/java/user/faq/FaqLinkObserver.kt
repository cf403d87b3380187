/*
 * Opens the FAQ web page when an observed API result succeeds with at least one FAQ link. Only the
 * first entry's faqUrl is used. A failed result, null data or an empty list opens nothing.
 */
package user.faq

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import com.norrira.lite.users.model.FAQUrlModel
import com.norrira.lite.users.view.web_page.FAQWebPage

public class FaqLinkObserver(
    norriraTeamActivity: FragmentActivity,
) : Observer<Any> {
    private val activity: FragmentActivity = norriraTeamActivity
    private val source = 1
    override fun onChanged(value: Any) {
        (value as ApiResult<List<FAQUrlModel>?>).apply {
            if (this.isSuccess()) {
                this.data?.apply {
                    if (this.isNotEmpty()) {
                        WebActivity.Launcher.start(
                            activity,
                            FAQWebPage(
                                url = this[0].faqUrl,
                                isReply = 2,
                            )
                        )
                    }
                }
            }
        }
    }
}
