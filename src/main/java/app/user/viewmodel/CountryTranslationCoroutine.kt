/*
 * Reads one country's translation for a language from the local database and posts its localized
 * text.
 */
package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.storage.db.LiteDB

internal suspend fun countryTranslationCoroutine(res: MutableLiveData<String>, cid: String, lang: String) {
        val numberInfo = LiteDB.db.chatMessageDao().getCountryById(cid,lang)
        // Posts null when the country or its translation is missing.
        res.value = numberInfo?.translation?.getLocalized()
    }
