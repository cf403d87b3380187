/*
 * Logs in at most once after a Facebook sign-in result. The first successful result that carries
 * an AccessToken starts an asynchronous session-binding request with that token through the
 * activity's view model. The request's outcome goes into a local LiveData, and SwitchObserver type
 * 0 watches it on the activity to reload the account.
 */
package app.observer

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.api.EmptyBean
import app.account.request.requestSessionBinding
import account.viewmodel.launchAsync
import app.account.request.EmptyBeanErrorNotifier
import app.account.request.EmptyBeanSuccessRelay
import app.base2.ApiResult
import com.facebook.AccessToken
import com.norrira.lite.account.view.act.AccountActivity
import kotlin.jvm.internal.Ref

/**
 * 收到 Facebook 的 AccessToken 后只登录一次
 */
class FacebookTokenHandler(
    private val tokenHandled: Ref.BooleanRef,
    private val activity: AccountActivity)
  : (ApiResult<*>) -> Unit {

    override fun invoke(result: ApiResult<*>) {
        // The shared flag blocks re-entry, so failed, empty or repeated results do nothing.
        if (result.isSuccess && result.data != null && !tokenHandled.element) {
          // The flag is set before the request starts and is never reset here, so a failed login
          // is not retried by a later result.
          tokenHandled.element = true

          val vm = activity.viewModel
          val token = result.data as AccessToken
          val accessToken = token.token

          val loginData = MutableLiveData<ApiResult<EmptyBean>>()

          vm.launchAsync(
              EmptyBeanSuccessRelay(loginData, null),
              EmptyBeanErrorNotifier(loginData, null),
              blockCall = { requestSessionBinding(accessToken, vm) }
          )
          // The observer is bound to the activity's lifecycle and fires for success and for error
          // alike.
          loginData.observe(activity, SwitchObserver(activity, 0))
        }
    }
}
