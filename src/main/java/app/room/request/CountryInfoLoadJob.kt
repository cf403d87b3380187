package app.room.request

import androidx.lifecycle.MutableLiveData
import util.LocaleUtils
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.CountryInfo

class CountryInfoLoadJob(private val liveData: MutableLiveData<CountryInfo>, private val code: String) {
    /**
     * Setting value directly requires the main thread, and the result depends on the current
     * language.
     */
    suspend fun fetch() {
        // Looks the country up in the local database and publishes the result
        liveData.value = LiteDB.db.chatMessageDao().getCountryById(code, LocaleUtils.getLanguage())
    }
}
