/*
 * Writes the given music record to the local database through the DAO's insert call, suspending
 * until the write finishes.
 */
package app.room.dialog

import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.MusicInfo

suspend fun musicDeleteTask(music: MusicInfo) {
    LiteDB.db.newFriendsDao().insertMusicInfo(music);
}
