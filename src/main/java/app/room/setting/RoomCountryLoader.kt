/*
 * Looks up a country row by id and the current language, then sets the room info screen's country
 * text on the main thread.
 */
package app.room.setting

import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import com.norrira.lite.room.ui.RoomInfoActivity
import app.base.util.LayoutDirectionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加载房间属地
 */
suspend fun CoroutineScope.loadRoomCountry(
    countryId: Int?,

    activity:RoomInfoActivity
){
    var subtTitle : CountryInfo? = null
    val country =
        LiteDB.db.chatMessageDao().getCountryById(
            countryId.toString(),
            LayoutDirectionUtils.getLanguage()
        )
    if (country != null){
        subtTitle = country
    }
    // The lookup runs on the caller's dispatcher; only the view update moves to Main, and when no
    // row matches the text is set to null.
    launch(Dispatchers.Main) {
        activity.tvRoomCountry.text = subtTitle?.translation?.getLocalized()
    }

}
