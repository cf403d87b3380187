/*
 * Holds one folder's selectable music entries, its name and path, and a mutable count of selected
 * entries.
 */
package app.room.setting

import com.norrira.lite.room.model.MusicSelectModel

data class MusicFolder(
    val musicList: ArrayList<MusicSelectModel>,
    val folderName: String,
    val folderPath: String,
    var selectNum: Int = 0
)
