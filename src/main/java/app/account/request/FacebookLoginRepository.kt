package app.account.request

import androidx.lifecycle.MutableLiveData

import com.facebook.AccessToken
import com.norrira.lite.app_base.model.ActiveLoginModel
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.LoginModel

import app.base.util.LayoutDirectionUtils
import app.base2.ApiResult
import account.viewmodel.CoroutineViewModel as ViewModel2
import account.viewmodel.launchAsync
import app.common.util.AppState
import app.common.util.md5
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
            onSuccess = { result.value = ApiResult(data = it) },
            onFailure = { result.value = ApiResult(1, it) },
            block = {
                AccountModule.instance.loginWithFacebook(AppState.tag, accessToken, countryCode)
            },
        )
        return result
    }

    /** Phone and password log-in (POST UserLogin); the password goes as its MD5 hash, as at sign-up. */
    fun loginWithPassword(phone: String, countryCode: String, password: String) = request {
        fullLoginRequest(countryCode, phone, md5(password), this, AppState.appContext.packageName, "")
    }

    /** Sign-up with the SMS code (GET UserSmRegister). */
    fun register(password: String, phone: String, countryCode: String, code: String) = request {
        localeLoginRequest(password, countryCode, phone, code, this)
    }

    /** New password for a forgotten one, with the SMS code (POST UserSmRetrievePwd). */
    fun resetPassword(password: String, phone: String, countryCode: String, code: String): MutableLiveData<ApiResult<EmptyBean>> =
        request { phoneLoginRequest(countryCode, phone, md5(password), code) }

    /** Binds a phone and password to the logged-in account (POST UserBindingAccount). */
    fun regBindPhone(password: String, phone: String, countryCode: String, code: String): MutableLiveData<ApiResult<EmptyBean>> =
        request { AccountRegisterCall(password, countryCode, phone, code, this)() }

    /** Reactivates a cancelled account (POST ActivateAccount). */
    fun activeRegisterAccount(userId: Long, token: String): MutableLiveData<ApiResult<ActiveLoginModel>> =
        request { AccountUserCall(userId, token)() }

    /** As [loginWithToken]: the LiveData gets the reply, or code 1 with the error. */
    private fun <T> request(block: suspend () -> T): MutableLiveData<ApiResult<T>> {
        val result = MutableLiveData<ApiResult<T>>()
        this.launchAsync(
            onSuccess = { result.value = ApiResult(data = it) },
            onFailure = { result.value = ApiResult(1, it) },
            block = block,
        )
        return result
    }
}
