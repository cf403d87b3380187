package app.playlist

import app.account.AppServices
import app.audio.PlaybackHolder
import app.player.PlayerModule
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.MusicInfo

class PlaylistRepository {
    suspend fun removeSongs(list: List<MusicInfo>): Boolean {
        val result = LiteDB.db.musicInfoDao().deleteMusicInfos(list)
        var nextSong: MusicInfo? = PlayerModule.INSTANCE.getCurrentMusic().getValue()
        val list2 : List<MusicInfo> = PlayerModule.INSTANCE.getPlaylist()
        // With one song or none in the playlist, the whole list is cleared and playback stops,
        // whatever was passed in.
        if (list2.size <= 1) {
            PlayerModule.INSTANCE.stop()
            PlayerModule.INSTANCE.getPlaylist().clear()
        } else {
            list.forEachIndexed { _, musicInfo ->
                var shouldUpdateNext = false
                val listCount = PlayerModule.INSTANCE.getPlaylist().size
                var indexOfRemoved = PlayerModule.INSTANCE.getPlaylist().indexOf(musicInfo)
                var indexOfNext = PlayerModule.INSTANCE.getPlaylist().indexOfFirst {
                    // Songs are matched by id, so a different instance of the same song still
                    // counts as the next one.
                    it!!.id.equals(nextSong?.id)
                }
                // The next song advances only when the removed song is the next one and playback
                // is running.
                if (indexOfRemoved == indexOfNext && PlayerModule.INSTANCE.getStateLiveData().getValue() === PlaybackHolder.PlayState.STATE_PLAYING) {
                    shouldUpdateNext = true
                }
                // The next song is picked from the playlist before the removed one is taken out
                if (shouldUpdateNext) {
                    // Wraps to the start. With 5 songs and the next at index 4, the next becomes
                    // index 0.
                    indexOfNext = if (indexOfNext + 1 >= listCount) 0 else indexOfNext + 1
                    nextSong = PlayerModule.INSTANCE.getPlaylist()[indexOfNext]
                }
                PlayerModule.INSTANCE.getPlaylist().remove(musicInfo)
            }
        }
        val likePlay = PlayerModule.INSTANCE.getPlaylist().isNotEmpty()
        // An empty playlist clears the current song and state, and nextSong becomes null so
        // nothing plays.
        if (!likePlay){
            nextSong = null
            PlayerModule.INSTANCE.stop()
            PlayerModule.INSTANCE.getStateLiveData().postValue(PlaybackHolder.PlayState.STATE_STOPPED)
            PlayerModule.INSTANCE.getCurrentMusic().postValue(null)
        }
        // Playback starts only when the chosen song differs from the current one.
        if (nextSong != PlayerModule.INSTANCE.getCurrentMusic().getValue()){
            nextSong?.let { PlayerModule.INSTANCE.play(it) }
        }
        PlayerModule.INSTANCE.getHasPlaylist().postValue(likePlay)
        // True when the database deleted any row. The in-memory playlist changes either way.
        return result > 0
    }

    suspend fun refreshPlaylist(list: ArrayList<MusicInfo>): Boolean {
        val inserted = LiteDB.db.musicInfoDao().insertMusicInfos(list)
        val list2 = loadAccountSongs()
        // A null or empty result leaves the existing playlist untouched.
        if (list2?.isNotEmpty()==true) {
            val playlist = PlayerModule.INSTANCE.getPlaylist()
            playlist.clear()
            playlist.addAll(list2)
            // The first song becomes current only if none is set. postValue is asynchronous, so
            // the value may still read null right after this.
            if (PlayerModule.INSTANCE.getCurrentMusic().value == null) {
                PlayerModule.INSTANCE.getCurrentMusic().postValue(playlist[0])
            }
        }
        return inserted.isNotEmpty()
    }

    suspend fun loadAccountSongs(): List<MusicInfo>? {
        val list = LiteDB.db.musicInfoDao().getMusicInfosByUser(AppServices.accountService.getToken())
        val playlist = PlayerModule.INSTANCE.getPlaylist()
        // hasPlaylist is published on every load.
        PlayerModule.INSTANCE.getHasPlaylist().postValue(list.isNotEmpty())
        return list
    }
}
