/*
 * Reloads the shared MusicPlayerManager playlist from the database for a query. It then points
 * currentMusic at the first entry, or at the reloaded copy of the current one.
 */
package app.player

import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.MusicInfo

suspend fun loadMusicByQueryTask(
    query: String
) {
    val list = MusicPlayerManager.playlist

    list.clear()
    LiteDB.db.newFriendsDao().getMusicInfosByUser(query)?.also { list.addAll(it) }
    if (list.size > 0){
        if (MusicPlayerManager.currentMusic.value == null) {
            MusicPlayerManager.currentMusic.postValue(list[0])
        }else
            list.forEach {
                // refresh the current entry with the reloaded data
                if (MusicPlayerManager.currentMusic.value!!.id == it.id) {
                    MusicPlayerManager.currentMusic.postValue(it)
                }
            }
    }

    // setValue, unlike the posts above, must run on the main thread.
    MusicPlayerManager.hasPlaylist.value = list.isNotEmpty()
}
