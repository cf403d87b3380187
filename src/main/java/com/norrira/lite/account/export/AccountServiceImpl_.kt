/*
 * Serves account state to the rest of the app through a routed service, keeping user info, tokens,
 * login state and counters in one shared UserInfoViewModel. saveLogin fills that model and sets
 * login state 1, logout clears the stored, in-memory and user-id values and posts state 2, and
 * refreshAccount sets state 0. Getters read from the model and fall back to empty strings or zero
 * when there is no user info. The LiveData getters hand out the model's own holders, so observers
 * see later updates.
 */
package com.norrira.lite.account.export

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrira.lite.app_base.arouter.IAccountService
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.model.UserInfoModel
import account.storage.AccountPrefs
import account.LoadUserInfoBlock
import account.PostUserInfoBlock
import account.UserInfoErrorBlock
import app.account.R.UserInfoViewModel
import app.account.R.UserInfoViewModel.CallbackLiveData
import app.base.error.launchWhenStarted
import app.log.Logger
import app.gift.DeviceInfo

@Route(path = "/account/account_service", name = "AccountService")
class AccountServiceImpl_ : IAccountService  {

    @JvmField
    val tag: String = AccountServiceImpl_::class.java.name

    // 全量存储中心（Single Source of Truth）
    @JvmField
    val accountData = UserInfoViewModel()
    override fun init(context: Context?) {

    }

    override fun saveLogin(model: LoginModel){
        val userData = model.data
        val token = model.token

        // Both a non-empty user list and a token are required; otherwise nothing changes and only
        // a log line is written.
        if (userData.isNullOrEmpty() || token == null) {
            Logger.forTag(tag).log("UserInfoModel Or Token is Null")
            return
        }

        // Only the first entry of the user list is stored.
        accountData.updateUserInfo(userData[0])
        accountData.updateLoginToken(token)
        // The state is set directly rather than posted, so this call must run on the main thread,
        // unlike logout.
        accountData.loginState.value = 1
        DeviceInfo.refresh()
        isFirstLogin = model.isFirst
    }

    override fun logout() {
        AccountPrefs.loggedUserToken.value = ""
        accountData.userInfo.value?.id = ""
        // Reassigning the same object makes observers see the cleared id, because changing a field
        // alone does not notify them.
        accountData.userInfo.value = accountData.userInfo.value
        accountData.loginToken.token = ""
        accountData.loginState.postValue(2)
    }

    // 基础身份
    override fun getUserId(): String {
        // Returns "0" unless the login state is 1; when logged in without user info, it returns an
        // empty string.
        return if (accountData.loginState.value == 1) accountData.userInfo.value?.id ?: ""
        else "0"
    }
    override fun getToken(): String = accountData.loginToken.token
    override fun getCountryCode(): String = accountData.userInfo.value?.countryId ?: ""

    override fun refreshAccount() {
        accountData.loginState.value = 0
    }

    // 令牌与地区
    override fun getNickname(): String = accountData.userInfo.value?.nickname ?: ""
    override fun getAvatarUrl(): String = accountData.userInfo.value?.headUrl ?: ""
    override fun getPhone(): String = AccountPrefs.loggedPhone.value
    override fun getChatToken(): String = accountData.loginToken.tokenChat
    override fun getRegion(): Int = accountData.userInfo.value?.region ?: 0
    override fun setRegion(region: Int) {
        // Changes the held object in place without notifying observers.
        accountData.userInfo.value?.region = region
    }

    // 状态识别
    override fun isGuest(): Boolean = accountData.userInfo.value?.isNewUser == 1  // 是否为新用户
    override fun isRealNameVerified(): Boolean = accountData.whiteCountry.value ?: false

    // LiveData 分发器
    override fun getProfileLiveData(): MutableLiveData<UserInfoModel> {
        val data = MutableLiveData<UserInfoModel>()
        // Each call creates a new holder, separate from accountData.userInfo, and hands it to the
        // load, post and error blocks.
        launchWhenStarted(
            LoadUserInfoBlock(data, accountData),
            PostUserInfoBlock(data),
            block = UserInfoErrorBlock()
        )
        return data
    }
    override fun getMedal(): CallbackLiveData<String?> = accountData.medal
    override fun getCoin(): CallbackLiveData<Long?> = accountData.coin
    override fun getLoginLiveData(): MutableLiveData<UserInfoModel> = accountData.userInfo
    override fun getNicknameLiveData(): CallbackLiveData<String?> = accountData.nickname
    override fun getLoginState(): MutableLiveData<Int> = accountData.loginState
    override fun getVip(): CallbackLiveData<Pair<Int, Int>?> = accountData.vip
    override fun getCrystal(): CallbackLiveData<Long?> = accountData.crystal
    override fun getHeadUrl(): CallbackLiveData<String?> = accountData.headUrl

    /** Held in memory only; nothing posts to it yet (see MeFragment). */
    private val privacyModel = MutableLiveData<com.norrira.lite.app_base.model.PrivacySettingsModel>()
    override fun getPrivacyModel(): MutableLiveData<com.norrira.lite.app_base.model.PrivacySettingsModel> = privacyModel

    @JvmField
    var isFirstLogin: Boolean = false
    /**
     * Reports the isFirst flag from the last saveLogin, not the login state, and clearSession
     * resets it to false.
     */
    override fun isLoggedIn(): Boolean = isFirstLogin
    override fun clearSession() {
        isFirstLogin = false
    }

    override fun updateToken(token: LoginModel.LoginToken) {
        accountData.updateLoginToken(token)
    }

    override fun hasBoundPhone(): Boolean = getPhone().isNotEmpty()

    /** Held in memory only, for this session. */
    @JvmField
    var loginPwd: String = ""

    override fun updateLoginPwd(password: String) {
        loginPwd = password
    }

    /**
     * A missing user or missing follow count is treated as zero, so the result is false.
     */
    override fun hasFavoriteRooms(): Boolean = (accountData.userInfo.value?.rFollowNum ?: 0L) > 0L

    override fun getUserInfo(): MutableLiveData<UserInfoModel> = accountData.userInfo

    override fun userInfoLiveData(): MutableLiveData<UserInfoModel> = accountData.userInfo

    override fun refreshUserInfo() {
        // The returned holder is discarded; only the loading side effects matter here.
        getProfileLiveData()
    }
}
