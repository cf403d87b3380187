/*
 * Submits the account deletion request for the reason type passed in the intent and routes its
 * result back to the activity through LiveData.
 */
package app.observer

import kotlin.coroutines.Continuation
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import app.account.request.AccountPrefixCall
import app.account.request.BeanDataStringSuccess
import app.account.request.ErrorStringFailure
import com.norrira.lite.account.view.act.DeleteAccountSubmitActivity

class DeleteAccountSubmitClickAction(
    val activity: DeleteAccountSubmitActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A missing extra gives reason type 0.
        val deleteReasonType =
            activity.intent.getIntExtra(
                "DELETE_REASON_TYPE",
                0
            )
        val viewModel = activity.deleteAccountVM
        // A new LiveData on each click carries the success or error result of this request only,
        // and its observer is bound to the activity's lifecycle.
        val liveData = MutableLiveData<ApiResult<String>>()
        val successCall =
            BeanDataStringSuccess(liveData, null)
        val errorCall =
            ErrorStringFailure(liveData, null)
        // The suspend lambda is cast to the raw continuation function type that launchAsync takes.
        viewModel.launchAsync(
            successCall,
            errorCall,
            (suspend { AccountPrefixCall(
                viewModel,
                deleteReasonType
            )() }) as Function1<Continuation<Any?>, Any?>
        )
        liveData.observe(
            activity,
            ActivityEventDispatcher(
                0,
                activity
            )
        )
    }
}
