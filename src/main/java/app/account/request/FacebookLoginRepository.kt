package app.account.request

import androidx.lifecycle.MutableLiveData

import com.facebook.AccessToken
import com.norrira.lite.app_base.model.LoginModel

import app.base.util.LayoutDirectionUtils
import app.base2.ApiResult
import account.viewmodel.CoroutineViewModel as ViewModel2
import app.common.util.AppState
import com.norrira.lite.account.export.AccountModule

/**
 * FB 登录
 */
class FacebookLoginRepository : ViewModel2() {
    /**
     * Each call returns a new LiveData that stays empty until the async block finishes, then holds
     * either the login model or code 1 with the error.
     */
    fun loginWithToken(token: AccessToken): MutableLiveData<ApiResult<LoginModel>> {
        val result = MutableLiveData<ApiResult<LoginModel>>()
        val countryCode = LayoutDirectionUtils.currentLocale().country
        // The token string is read here so the block captures only the string.
        val accessToken = token.token
        this.launchAsync(
            onSuccess = { result.value = ApiResult(model = it) },
            onFailure = { result.value = ApiResult(1, it) },
            block = {
                AccountModule.instance.loginWithFacebook(AppState.tag, accessToken, countryCode)
            },
        )
        return result
    }
}
