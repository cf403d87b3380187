/*
 * Once the code entry is complete, sends the entered code with the activity's phone data and
 * status type through the view model. The result comes back to the activity through a fresh
 * LiveData.
 */
package app.observer

import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.app_base.api.EmptyBean
import app.account.request.sendAccountCode
import kotlin.coroutines.Continuation
import app.account.request.CountdownViewModel
import app.account.request.EmptyBeanErrorEmitter
import app.account.request.EmptyBeanSuccessEmitter
import com.norrira.lite.account.view.act.VerificationCodeActivity

class VerificationCodeCompleteAction(
    val activity: VerificationCodeActivity
) : (String) -> Unit {
    override fun invoke(otp: String) {
        val viewModel = activity.viewModel
        // The phone number is joined after the country code with no separator, e.g. 44 and 7700
        // give 447700.
        val phoneNumber = activity.phone.toString()
        val countryCode = activity.countryCode.toString()
        val statusType = activity.type
        // The request gets both the raw type and the value CountdownViewModel.mapStatusCode
        // returns for it.
        val mappedType =
            CountdownViewModel.mapStatusCode(
                statusType
            )
        val liveData =
            MutableLiveData<ApiResult<EmptyBean>>()
        viewModel.launchAsync(
            EmptyBeanSuccessEmitter(liveData, null),
            EmptyBeanErrorEmitter(liveData, null),
            (suspend { sendAccountCode(
                statusType,
                mappedType,
                countryCode + phoneNumber,
                otp
            ) }) as Function1<Continuation<Any?>, Any?>
        )
        // The observer also receives the entered code, and it is bound to the activity's
        // lifecycle.
        liveData.observe(
            activity,
            ActivityEventObserver2(
                activity,
                otp,
                0
            )
        )
    }
}
