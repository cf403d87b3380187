/*
 * Fetches which login methods to show and mirrors each flag into a persisted pref and a LiveData.
 * The LiveData start from the stored prefs, so observers see the last known values before any
 * request. On success, each pref is written and then posted. A successful response taken while a
 * device code exists sets `configApplied`, which blocks later fetches.
 */
package app.base3

import androidx.lifecycle.MutableLiveData
import app.base.error.launchWhenStarted
import app.base.util.CountryInfoLoader
import app.base2.ApiResult
import app.common.util.AppState
import app.gift.DeviceInfo
import app.keys.AppPrefs
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.model.LoginMethodConfigModel
import com.norrira.lite.app_base.model.YlApiBean

object AppLoginConfig {
    /**
     * Set only by a successful response, and never reset here.
     */
    var configApplied: Boolean = false

    val faceBookLoginLive = MutableLiveData(AppPrefs.showFacebookLogin.value)
    val phoneLoginLive = MutableLiveData(AppPrefs.showPhoneLogin.value)
    val phoneSignLive = MutableLiveData(AppPrefs.showPhoneRegister.value)

    fun fetchLoginConfig() {
        val liveData = MutableLiveData<ApiResult<LoginMethodConfigModel>>()

        if (configApplied) {
            return
        }

        val simMcc = CountryInfoLoader.getSimCountryCode(AppState.appContext)
        val mcc = CountryInfoLoader.getCurrentCountryCode()
        val deviceCode = DeviceInfo.deviceCode
        // Captured before the request. A null or blank device code means the response does not
        // mark config as applied, so a later call fetches again.
        val getOaid = deviceCode == null || deviceCode.isBlank()

        launchWhenStarted(
            onSuccess = {  it: YlApiBean<*> ->
                val configData = it.data as LoginMethodConfigModel?
                if (configData != null) {
                    // Only mark as applied once a device code is available
                    if (!getOaid) {
                        configApplied = true
                    }

                    val fbLogin = AppPrefs.showFacebookLogin

                    val fb = configData.faceBook
                    // A missing `faceBook` section counts as hidden and stores false.
                    fbLogin.value = (fb != null && fb.isShowLogin)

                    // The pref's value is posted right after being written, so the LiveData and
                    // the pref agree.
                    faceBookLoginLive.postValue(fbLogin.value)

                    val phoneLogin = AppPrefs.showPhoneLogin
                    val ph = configData.phone
                    phoneLogin.value = (ph != null && ph.isShowLogin)
                    phoneLoginLive.postValue(phoneLogin.value)

                    val phoneSign = AppPrefs.showPhoneRegister
                    val ph2 = configData.phone
                    // Registration visibility is read from the same phone section as login, but
                    // through `isShowSign`.
                    phoneSign.value = (ph2 != null && ph2.isShowSign)
                    phoneSignLive.postValue(phoneSign.value)
                }
            },
            onError = {
                liveData.value = ApiResult(1, it)
            },
            db = {
            AppBaseModule.feedbackService.getLoginConfig(
                simMcc,
                mcc
            )
        })

    }


}
