/*
 * Fetches the server's list of web page URLs for the current language and spreads it over LiveData
 * fields that screens observe. loadWebConfig sends each model to one field, chosen by its type
 * constant. publishByType picks one model by type and region and posts it to type8To10Live. Each
 * call launches on a main scope, so results arrive later on the main thread, where setting value
 * is allowed. A fetch that throws leaves every field as it was.
 */
package app.base.util

import androidx.lifecycle.MutableLiveData
import app.base2.ServerHosts
import app.remote.ImageUrlBuilder
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.model.WebConfigUrlModel
import config.DefaultStringHolder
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

    /** The value publishByType found last (type 8 is the bonus page, as its callers read it). */
    val type8To10Live = MutableLiveData<String>()

    /**
     * Written from its callers, which append "?type=1" (terms) or "?type=2" (privacy policy). The
     * page's path is not known from the code: taken as "/agreement" on the configured API host.
     */
    val agreementUrl: String
        get() = ServerHosts.liteApiHosts.getUrl() + "/agreement"

    /** A stored image path as a full URL on the file host (see ImageUrlBuilder.build). */
    fun resolveUrl(path: String?): String = ImageUrlBuilder.build(0, 0, path)

    /**
     * The Kotlin name getType8To10Live is exported to the JVM as type8To10LiveData so it does not
     * clash with the generated getter of the type8To10Live property.
     */
    @JvmName("type8To10LiveData")
    fun getType8To10Live(): MutableLiveData<String> = type8To10Live

    /**
     * Written from its callers: fetches the list and posts to type8To10Live the value of the
     * first model of [type] for [region]; a failed fetch is printed.
     */
    fun publishByType(type: Int, region: Int) {
        // Each call starts a fresh MainScope that is not tied to any screen's lifecycle, so the
        // fetch runs until it ends.
        MainScope().launch {
            try {
                val models = AppBaseModule.feedbackService.getUrlConfigList(LayoutDirectionUtils.getLanguage()).data
                // Only the first match is posted. With no match, or a null list, nothing is posted
                // and observers keep the previous value. Example: type 8 and region 2 post the
                // value of the first model that has type 8 and region 2.
                models?.firstOrNull { it.type == type && it.region == region }?.let { type8To10Live.value = it.value }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The name some callers use for [publishByType]. */
    fun loadWebConfigUrls(type: Int, region: Int) = publishByType(type, region)

    /** Fetches the list and posts each value to its type's LiveData; a failed fetch is printed. */
    fun loadWebConfig() {
        MainScope().launch {
            try {
                val models = AppBaseModule.feedbackService.getUrlConfigList(LayoutDirectionUtils.getLanguage()).data
                // A null list is treated as empty, and types not listed in the when are skipped.
                // When a type appears twice, the later model's value is the one left in the field.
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
