package com.norrira.lite.app_base.arouter

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.model.UserInfoModel
import app.account.R.UserInfoViewModel as LiveDataCallbacks

/**
 * 对外暴露的账号相关接口
 */
interface IAccountService : IProvider {

    /**
     * 保存用户信息
     */
    fun saveLogin(loginModel: LoginModel)

    /**
     * 退出账号
     */
    fun logout()

    /**
     * 清除 session
     */
    fun clearSession()

    /**
     * 用户是否登入
     */
    fun isLoggedIn() : Boolean

    /**
     * Declared apart from isLoggedIn; the interface does not say whether a guest also counts as
     * logged in.
     */
    fun isGuest(): Boolean
    /**
     * 用户id
     */
    fun getUserId() : String

    /**
     * token
     */
    fun getToken() : String

    /**
     * 号码
     */
    fun getPhone() : String

    /** The chat token of the log-in (token_chat), which the main link's handshake sends. */
    fun getChatToken() : String

    /**
     * 国编
     */
    fun getCountryCode() : String

    /**
     * 用户昵称
     */
    fun getNickname() : String

    /**
     * 用户头像
     */
    fun getAvatarUrl() : String

    /**
     * 地区编码
     */
    fun getRegion(): Int

    /**
     * 设置地区
     */
    fun setRegion(region: Int)

    /**
     * 用户实名状态
     */
    fun isRealNameVerified() : Boolean

    /**
     * 用户登入状态
     */
    fun getLoginLiveData() : MutableLiveData<UserInfoModel>

    /**
     * 用户信息状态
     */
    fun getProfileLiveData() : MutableLiveData<UserInfoModel>

    /**
     * 用户登入状态 (1 logged in, 0 refreshed, 2 logged out)
     */
    fun getLoginState() : MutableLiveData<Int>

    /**
     * 保存登入令牌
     */
    fun updateToken(token: LoginModel.LoginToken)

    /**
     * Each of these getters returns a CallbackLiveData holder rather than a value, so callers
     * observe the result instead of reading it directly.
     */
    fun getCoin() : LiveDataCallbacks.CallbackLiveData<Long?>
    fun getCrystal() : LiveDataCallbacks.CallbackLiveData<Long?>
    fun getMedal() : LiveDataCallbacks.CallbackLiveData<String?>
    fun getNicknameLiveData() : LiveDataCallbacks.CallbackLiveData<String?>
    fun getVip() : LiveDataCallbacks.CallbackLiveData<Pair<Int, Int>?>
    fun getHeadUrl() : LiveDataCallbacks.CallbackLiveData<String?>

    /** Written from its callers (MeFragment): the user's privacy switches. */
    fun getPrivacyModel() : MutableLiveData<com.norrira.lite.app_base.model.PrivacySettingsModel>
    /**
     * Returns nothing and takes no callback, so its outcome has to be read back through the
     * observable holders above.
     */
    fun refreshAccount()

    /** Written from its callers (AccountManagementActivity): whether a phone number is bound. */
    fun hasBoundPhone(): Boolean

    /** Written from its callers (PasswordActivity): keeps the login password the server accepted. */
    fun updateLoginPwd(password: String)

    /** Written from its callers (ClockInDialog): whether the user follows any room. */
    fun hasFavoriteRooms(): Boolean

    /** Written from its callers (RoomBottomUiController): the logged-in user's info. */
    fun getUserInfo(): MutableLiveData<UserInfoModel>

    /** Written from its callers (NetworkDiagnosticsTask): the logged-in user's info. */
    fun userInfoLiveData(): MutableLiveData<UserInfoModel>

    /** Written from its callers (MeFragment): reloads the user's info from the server. */
    fun refreshUserInfo()

}
