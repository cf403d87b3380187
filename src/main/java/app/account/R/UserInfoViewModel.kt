/*
 * Keeps the signed-in user's profile and login token, loading both from AccountPrefs JSON in init
 * and writing them back on change. Each profile field is a CallbackLiveData whose callback copies
 * the delivered value into the userInfo model and saves it, so setting or posting a field both
 * notifies observers and persists it. updateUserInfo posts only the fields that changed, then
 * swaps in and saves the new model. loginState is set only in init.
 */
package app.account.R

import account.storage.AccountPrefs
import androidx.lifecycle.MutableLiveData
import app.common.util.fromJson2
import app.common.util.moshi
import app.common.util.toJson2
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.model.LoginModel.LoginToken
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.model.UserInfoModelJsonAdapter
import app.text.StringUtils

class UserInfoViewModel {

    /**
     * Posted as 1 when the stored user has a non-empty id and the stored token a non-empty token,
     * otherwise guestState (0).
     */
    val loginState = MutableLiveData<Int>()
    private val guestState = 0

    val userInfo: MutableLiveData<UserInfoModel> = MutableLiveData()

    val loginToken: LoginModel.LoginToken

    /**
     * Only setValue is overridden, but LiveData's postValue also ends in setValue on the main
     * thread, so posted values reach the callback too, after observers are notified.
     */
    class CallbackLiveData<T>: MutableLiveData<T> {
        private val callback: ((T?) ->Unit)?
        constructor(callback: ((T?) ->Unit)?): super() {
            this.callback = callback
        }
        constructor(init: T?, callback: ((T?) ->Unit)?): super(init) {
            this.callback = callback
        }
        override fun setValue(value: T?) {
            super.setValue(value)
            callback?.invoke(value)
        }
    }

    /**
     * A null coin is stored as 0, and while userInfo has no model yet the field write and the save
     * are both skipped.
     */
    val coin: CallbackLiveData<Long?> = CallbackLiveData {
        userInfo.value?.coin = it?.toLong()?:0L
        saveUserInfo()
    }
    val crystal: CallbackLiveData<Long?> = CallbackLiveData {
        userInfo.value?.crystal = it?.toLong()?:0
        saveUserInfo()
    }
    val medal: CallbackLiveData<String?> = CallbackLiveData {
        userInfo.value?.medal = it?:""
        saveUserInfo()
    }
    val age: CallbackLiveData<Int?> = CallbackLiveData {
        userInfo.value?.age = it?.toInt()?:0
        saveUserInfo()
    }
    val sex: CallbackLiveData<String?> = CallbackLiveData {
        userInfo.value?.sex = it?:""
        saveUserInfo()
    }
    val nickname: CallbackLiveData<String?> = CallbackLiveData {
        userInfo.value?.nickname = it?:""
        saveUserInfo()
    }
    /**
     * Unlike the other fields, a null headUrl keeps the previous value instead of clearing it,
     * though the model is still saved.
     */
    val headUrl: CallbackLiveData<String?> = CallbackLiveData {
        it?.let {
            userInfo.value?.headUrl = it
        }
        saveUserInfo()
    }
    val vip: CallbackLiveData<Pair<Int, Int>?> = CallbackLiveData(Pair(0, 0)) {
        userInfo.value?.vip = it?.first?:0
        userInfo.value?.vipLevel = it?.second?:0
        saveUserInfo()
    }
    val whiteCountry: CallbackLiveData<Boolean?> = CallbackLiveData {
        userInfo.value?.isWhiteCountry = it?:false
        saveUserInfo()
    }

    /**
     * Runs after the fields above are initialized, so it can post to them. A stored user that
     * fails to parse is logged and replaced by an empty UserInfoModel.
     */
    init {
        val userInfoJsonString = AccountPrefs.loggedUser.value
        val userInfoJsonModel = if (userInfoJsonString.isNotEmpty()) {
            kotlin.runCatching { UserInfoModelJsonAdapter(app.common.util.moshi).fromJson(userInfoJsonString) }
                .onFailure { it.printStackTrace() }
                .getOrNull()
        } else {
            null
        }
        userInfoJsonModel?.let {
            coin.postValue(it.coin)
            crystal.postValue(it.crystal)
            medal.postValue(it.medal)
            age.postValue(it.age)
            sex.postValue(it.sex)
            nickname.postValue(it.nickname)
            whiteCountry.postValue(it.isWhiteCountry)
            vip.postValue(Pair(it.vip, it.vipLevel))
        }
        val initUserInfo: UserInfoModel = userInfoJsonModel ?: UserInfoModel()
        userInfo.postValue(initUserInfo)

        val loginTokenJsonString = AccountPrefs.loggedUserToken.value
        val loginTokenJsonModel = if (loginTokenJsonString.isNotEmpty()) {
            // Token parse failures are dropped silently, leaving an empty LoginToken.
            kotlin.runCatching { app.common.util.fromJson2(loginTokenJsonString, LoginModel.LoginToken::class.java) }.getOrNull()
        } else {
            null
        }
        loginToken = loginTokenJsonModel ?: LoginToken()
        if (!StringUtils.isEmpty(initUserInfo.id) && !StringUtils.isEmpty(loginToken.token)) {
            loginState.postValue(1)// is login
        } else {
            loginState.postValue(guestState)
        }
    }

    fun saveUserInfo(): Unit {
        userInfo.value?.let {
            AccountPrefs.loggedUser.value = toJson2(UserInfoModel::class.java, it)
        }
    }

    /**
     * With no current model every comparison against null differs, so every field is posted;
     * otherwise old coin 10 and new coin 10 skips coin, while new coin 12 posts 12.
     */
    fun updateUserInfo(newUserInfo: UserInfoModel) {
        val oldUserInfo = userInfo.value
        if (!(oldUserInfo?.coin == newUserInfo.coin)) {
            coin.postValue(newUserInfo.coin)
        }
        if (!(oldUserInfo?.crystal == newUserInfo.crystal)) {
            crystal.postValue(newUserInfo.crystal)
        }
        if (!(oldUserInfo?.age == newUserInfo.age)) {
            age.postValue(newUserInfo.age)
        }
        if (oldUserInfo?.medal != newUserInfo.medal) {
            medal.postValue(newUserInfo.medal)
        }
        if (oldUserInfo?.sex != newUserInfo.sex) {
            sex.postValue(newUserInfo.sex)
        }
        if (oldUserInfo?.nickname != newUserInfo.nickname) {
            nickname.postValue(newUserInfo.nickname)
        }
        if (!(oldUserInfo?.isWhiteCountry == newUserInfo.isWhiteCountry)) {
            whiteCountry.postValue(newUserInfo.isWhiteCountry)
        }
        oldUserInfo?.let {
            if (oldUserInfo.vip != newUserInfo.vip
                || oldUserInfo.vipLevel != newUserInfo.vipLevel) {
                vip.postValue(Pair(newUserInfo.vip, newUserInfo.vipLevel))
            }
        }?: kotlin.run {
            vip.postValue(Pair(newUserInfo.vip, newUserInfo.vipLevel))
        }
        // Set synchronously, so the caller must be on the main thread; the posted field callbacks
        // run later and save this same model again.
        userInfo.value = newUserInfo
        AccountPrefs.loggedUser.value = toJson2(UserInfoModel::class.java, newUserInfo)
    }

    fun updateLoginToken(loginToken: LoginModel.LoginToken) {
        // loginToken is a val, so the tokens are copied into the existing object and holders of it
        // see them; loginState is not recomputed.
        this.loginToken.let {
            it.token = loginToken.token
            it.tokenActivity = loginToken.tokenActivity
            it.tokenChat = loginToken.tokenChat
            it.tokenRoom = loginToken.tokenRoom
        }
        AccountPrefs.loggedUserToken.value = toJson2(LoginToken::class.java, this.loginToken)
    }

}
