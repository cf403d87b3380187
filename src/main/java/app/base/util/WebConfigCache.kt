package app.base.util

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.model.WebConfigUrlModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Written from its callers: the web page URLs the server lists for the current language
 * (UserTaskService.getUrlConfigList), one LiveData per WebConfigUrlModel type.
 */
object WebConfigCache {

    val type1Live = MutableLiveData<String>()
    val type2Live = MutableLiveData<String>()
    val type3Live = MutableLiveData<String>()
    val type9Live = MutableLiveData<String>()
    val type10Live = MutableLiveData<String>()
    val type11Values = MutableLiveData<String>()

    /** Fetches the list and posts each value to its type's LiveData; a failed fetch is printed. */
    fun loadWebConfig() {
        MainScope().launch {
            try {
                val models = AppBaseModule.feedbackService.getUrlConfigList(LayoutDirectionUtils.getLanguage()).data
                for (model in models ?: emptyList()) {
                    when (model.type) {
                        WebConfigUrlModel.PRIVILEGE -> type1Live.value = model.value
                        WebConfigUrlModel.LEVEL -> type2Live.value = model.value
                        WebConfigUrlModel.FEEDBACK -> type3Live.value = model.value
                        WebConfigUrlModel.PRETTY_USER_ID -> type9Live.value = model.value
                        WebConfigUrlModel.PRETTY_ROOM_ID -> type10Live.value = model.value
                        WebConfigUrlModel.ARISTOCRACY_PRIVILEGE -> type11Values.value = model.value
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
