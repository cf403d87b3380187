/*
 * Holds a user profile screen's state: the last loaded profile in userInfo and a fixed list of tag
 * icons. Each loader creates a new LiveData, starts background work that fills it, and returns it
 * at once, so callers must observe the returned object. Loading a user by id also copies the
 * profile into userInfo and starts a conversation update.
 */
package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import app.chat.cache.ConversationUpdateTask
import app.common.livedata.ViewModel2
import app.friends.FetchUserInfoCoroutine
import app.friends.KeyQueryCoroutine
import app.friends.UserInfoLoader
import app.base.error.launchWhenStarted
import app.resources.DrawableIds
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.UserInfoModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.norrira.lite.users.view.act.launchAsync

class UserInfoViewModel : ViewModel2() {


    /**
     * Set by loadUserById's callback with each profile it loads.
     */
    val userInfo = MutableLiveData<UserInfoModel>()

    /**
     * Six drawable ids for user tag icons, in a fixed order.
     */
    val userIconTags = intArrayOf(
        DrawableIds.users_icon_tag_career,
        DrawableIds.users_icon_tag_status,
        DrawableIds.users_icon_tag_hobby,
        DrawableIds.users_icon_tag_community,
        DrawableIds.users_icon_tag_sport,
        DrawableIds.users_icon_tag_game
    )


    /**
     * Written from its caller (AvatarImageSelectedHandler): the picked head portrait's file path.
     * The upload itself runs when the profile is saved (UserInfoEditActivity.uploadAvatar).
     */
    fun uploadHeadPortrait(uri: android.net.Uri): MutableLiveData<String> =
        MutableLiveData(app.gallery.util.UriPathResolver.getPath(app.common.util.AppState.appContext, uri))

    /**
     * Both loaders get the same res, so anything they post arrives in the one LiveData returned
     * before the job finishes.
     */
    fun loadUserTag(status: Int, userId: String): MutableLiveData<ApiResult<EmptyBean>> {
        val res = MutableLiveData<ApiResult<EmptyBean>>()
        launchAsync(
            EmptyBeanLoader(res, null),
            EmptyBeanUserLoader(res, null),
            { fetchUserDetailJob(status, userId) }
        )
        return res
    }

    fun loadUserById(userId: String): MutableLiveData<ApiResult<UserInfoModel>> {
        // The MainScope is new on every call and is never cancelled with this view model, so the
        // conversation update can keep running after the model is cleared.
        val call: UserInfoModel.() -> Unit = {
            userInfo.value = this
            // launches the conversation update in the background, start mode left at its default
            let { m -> MainScope().launch(Dispatchers.IO) { ConversationUpdateTask(m).run() } }
        }
        val res = MutableLiveData<ApiResult<UserInfoModel>>()
        launchWhenStarted(
            FetchUserInfoCoroutine(res, call, null),
            UserInfoLoader(res, null),
            block = KeyQueryCoroutine(userId),
        )
        return res
    }

    /** The country's name in lang, read from the local country table; null when it is not there. */
    fun loadCountryName(countryId: String, lang: String): MutableLiveData<String> {
        val res = MutableLiveData<String>()
        // viewModelScope runs on the main dispatcher, so the coroutine may set res.value directly;
        // it is cancelled when the view model is cleared.
        viewModelScope.launch { countryTranslationCoroutine(res, countryId, lang) }
        return res
    }
}
