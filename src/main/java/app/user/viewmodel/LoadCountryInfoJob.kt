/*
 * Looks up one country record through the database DAO and posts it to LiveData.
 */
package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.util.LayoutDirectionUtils
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.CountryInfo

suspend fun loadCountryInfoJob(countryInfoLiveData: MutableLiveData<CountryInfo?>, countryCode: String) {
    val countryDao = LiteDB.db.chatMessageDao()
    val language = LayoutDirectionUtils.getLanguage()
    // The lookup is keyed by both the country code and the current language; when nothing matches,
    // null is posted.
    val countryInfo = countryDao.getCountryById(countryCode, language)
    // Posted: the job runs on a background dispatcher (UserInfoEditActivity's GlobalScope launch).
    countryInfoLiveData.postValue(countryInfo)
}
