/*
 * Handles a Facebook login result: it drops empty or failed results, then sends one device login
 * request with the access token through the activity's view model. The outcome is watched with an
 * account logout observer. The BooleanRef is shared with the caller, so later results do not send
 * the request again; it is set before the request and never reset here.
 */
package com.norrira.lite.account.view.act

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import account.viewmodel.launchAsync
import app.account.request.deviceLoginRequest
import com.norrira.lite.app_base.api.EmptyBean
import app.account.request.EmptyBeanErrorRelay
import app.account.request.EmptyBeanSuccessNotifier
import app.base2.ApiResult
import app.observer.AccountLogoutObserver
import com.facebook.AccessToken
import kotlin.jvm.internal.Ref

internal class FacebookLoginHandler(private val loginInProgress: Ref.BooleanRef,
                                    private val activity:
                                    AccountManagementActivity) : (Any?) -> Unit {

    override fun invoke(result: Any?) {

        // A result that is not an ApiResult throws ClassCastException here.
        val apiResult = result as ApiResult<*>

        if (apiResult.data == null || !apiResult.isSuccess()) {

            return

        }

        // The login request is sent only once
        if (loginInProgress.element) {

            return

        }

        loginInProgress.element = true

        // The data is taken to be an AccessToken; any other type fails this cast after the flag is
        // already set.
        val facebookToken = (apiResult.data as AccessToken).token

        // The success and failure emitters both post into this LiveData, so the single observer
        // sees either outcome.
        val resultLiveData = MutableLiveData<ApiResult<EmptyBean>>()

        activity.viewModel.launchAsync(successEmitter = EmptyBeanSuccessNotifier(resultLiveData, null),

            failureEmitter = EmptyBeanErrorRelay(resultLiveData, null),

            blockCall = { deviceLoginRequest(facebookToken) })

        resultLiveData.observe(activity,

            Observer(AccountLogoutObserver(activity)))
    }
}
