/*
 * Keeps the database's music rows and the player's in-memory playlist in step. removeSongs deletes
 * rows, takes the same songs out of the playlist and moves playback on when the playing song is
 * removed. It stops everything once the list is empty. refreshPlaylist inserts rows and rebuilds
 * the playlist from the user's stored songs, which loadAccountSongs also reports through
 * hasPlaylist.
 */
package app.playlist

import app.account.AppServices
import app.audio.PlaybackHolder
import app.player.MusicPlayerManager as PlayerModule
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.MusicInfo

class PlaylistRepository {
    suspend fun removeSongs(list: List<MusicInfo>): Boolean {
        val result = LiteDB.db.newFriendsDao().deleteMusicInfos(list)
        var nextSong: MusicInfo? = PlayerModule.currentMusic.getValue()
        val list2 : List<MusicInfo> = PlayerModule.playlist
        // A playlist of one song or none is stopped and cleared outright, whatever was removed.
        if (list2.size <= 1) {
            PlayerModule.stop()
            PlayerModule.playlist.clear()
        } else {
            list.forEachIndexed { _, musicInfo ->
                var shouldUpdateNext = false
                val listCount = PlayerModule.playlist.size
                var indexOfRemoved = PlayerModule.playlist.indexOf(musicInfo)
                var indexOfNext = PlayerModule.playlist.indexOfFirst {
                    it!!.id.equals(nextSong?.id)
                }
                // Only while playing does a removed current pick move on. E.g. with A, B, C
                // playing B, removing B makes both indexes 1, so the pick becomes C; removing C
                // while C plays wraps to index 0, giving A. Each pass looks up the latest pick, so
                // removals can chain.
                if (indexOfRemoved == indexOfNext && PlayerModule.stateLiveData.getValue() === PlaybackHolder.PlayState.STATE_PLAYING) {
                    shouldUpdateNext = true
                }
                // The next song is picked from the playlist before the removed one is taken out
                if (shouldUpdateNext) {
                    indexOfNext = if (indexOfNext + 1 >= listCount) 0 else indexOfNext + 1
                    nextSong = PlayerModule.playlist[indexOfNext]
                }
                PlayerModule.playlist.remove(musicInfo)
            }
        }
        val likePlay = PlayerModule.playlist.isNotEmpty()
        if (!likePlay){
            nextSong = null
            PlayerModule.stop()
            PlayerModule.stateLiveData.postValue(PlaybackHolder.PlayState.STATE_STOPPED)
            PlayerModule.currentMusic.postValue(null)
        }
        // Playback starts only if the pick changed; a null pick plays nothing.
        if (nextSong != PlayerModule.currentMusic.getValue()){
            nextSong?.let { PlayerModule.play(it) }
        }
        PlayerModule.hasPlaylist.postValue(likePlay)
        // The result reflects only the database delete count, with a null count taken as zero.
        return (result ?: 0) > 0
    }

    suspend fun refreshPlaylist(list: ArrayList<MusicInfo>): Boolean {
        val inserted = LiteDB.db.newFriendsDao().insertMusicInfos(list)
        val list2 = loadAccountSongs()
        if (list2?.isNotEmpty()==true) {
            val playlist = PlayerModule.playlist
            playlist.clear()
            playlist.addAll(list2)
            // The first stored song is selected only when nothing is current.
            if (PlayerModule.currentMusic.value == null) {
                PlayerModule.currentMusic.postValue(playlist[0])
            }
        }
        return inserted!!.isNotEmpty()
    }

    suspend fun loadAccountSongs(): List<MusicInfo>? {
        val list = LiteDB.db.newFriendsDao().getMusicInfosByUser(AppServices.accountService.getUserId())
        val playlist = PlayerModule.playlist
        PlayerModule.hasPlaylist.postValue(list!!.isNotEmpty())
        return list
    }
}
