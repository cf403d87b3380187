/*
 * Submits a report when the debounced button is clicked: it checks the text, blocks repeat
 * submissions through the activity's isSubmitting flag, and starts the request on the user info
 * view model, observing its result on a fresh LiveData.
 */
package app.users.ui

import com.norrira.lite.users.view.act.launchAsync
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.users.model.ReportModel
import app.ui.callback.DebouncedClickListener
import com.norrira.lite.users.view.act.ReportActivity
import app.keyboard2.KeyboardUtil as KeyBoardUtil
import app.observer.LiveDataObserver2
import app.res4.StringResources
import app.common.toast.ToastUtils
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.user.viewmodel.ReportLoader
import app.user.viewmodel.ReportUserLoader
import app.user.viewmodel.requestWithParamsCoroutine

class ReportSubmitClickListener(
    private val activity: ReportActivity
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        val content = activity.mContentEdit.text.toString().trim()

        // Whitespace-only text counts as empty because of the trim above.
        if (content.isEmpty()) {
            ToastUtils.show(ResourceUtils.getString2(StringResources.report_toast))
            return
        }

        KeyBoardUtil.hideKeyboard(activity)

        if (activity.isSubmitting) {
            return
        }

        // Set before the request starts; ReportOrUserInfoObserver clears it when image upload
        // results arrive.
        activity.isSubmitting = true
        val resultData = MutableLiveData<ApiResult<ReportModel>>()
        // Content is sent Unicode-escaped, together with the selected reason index, report type
        // and report id.
        activity.userInfoViewModel.launchAsync(
            ReportLoader(resultData, null),
            ReportUserLoader(resultData, null),
            { requestWithParamsCoroutine(
                activity.selectedIndex,
                activity.reportType,
                activity.reportId,
                SpanTextUtils.toUnicodeEscape(content)
            ) }
        )
        resultData.observe(activity, LiveDataObserver2(7, activity))
    }
}
