/*
 * Holds the app-wide music playback state in one singleton: the playlist, the current track, play
 * state and loop mode as LiveData, and the player that plays file paths. play starts a track,
 * playNext walks the playlist, and stop and reset end a session.
 */
package app.player

import androidx.lifecycle.MutableLiveData
import app.audio.PlaybackHolder
import app.audio.PlaybackHolder.LoopMode
import app.audio.PlaybackHolder.PlayState
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import java.io.File

object MusicPlayerManager {
    var player: PlaybackHolder? = null
    val playlist: ArrayList<MusicInfo> = ArrayList()
    val currentMusic = MutableLiveData<MusicInfo>()
    val stateLiveData by lazy {
        MutableLiveData<PlayState>(PlayState.STATE_STOPPED)
    }
    val hasPlaylist = MutableLiveData<Boolean>()
    val stateObserver = PlayerStateObserver()
    val playMode = MutableLiveData(LoopMode.LOOP_ALL)
    var playStartTime = 0L

    fun logPlayDuration() {
        if ( playStartTime <= 0)
            return
        val duration = System.currentTimeMillis() - playStartTime
        if (duration <= 0)
            return
        playStartTime = 0L
    }

    fun play(music: MusicInfo) {
        // Only a play made while the start time is zero sets it; logPlayDuration clears it again.
        if (playStartTime == 0L ){
            playStartTime = System.currentTimeMillis()
        }
        val path = music.path
        if (!path.isNullOrBlank()) {
            runCatching {
                val file = if ( path.isBlank()) null else File(path)
                // A missing file, or an exception from playPath swallowed by runCatching, leaves
                // currentMusic and the play state unchanged.
                if (file?.exists() == true) {
                    currentMusic.postValue(music)
                    player?.playPath(path)
                    stateLiveData.postValue(PlayState.STATE_PLAYING)
                }
            }
        }
    }
    fun playNext() {

        if (playlist.isEmpty()) return
        // The last-index check runs before the id match, so the last entry or an unmatched current
        // track wraps to the first. With [a, b, c], current b plays c and current c plays a.
        playlist.forEachIndexed { index, musicInfo ->
            // wrap around to the first entry after the last one
            if (index == playlist.size - 1) {
                play(playlist[0])
                return
            }
            if (musicInfo.id == currentMusic.value?.id) {
                play(playlist[index +1])
                return
            }
        }
    }

    fun stop() {
        stateLiveData.postValue(PlayState.STATE_STOPPED)
        player?.player?.reset()
        player?.player?.duration
        logPlayDuration()
    }

    /**
     * Ends the play session when the room service goes away: stops and empties the playlist.
     */
    fun reset() {
        stop()
        playlist.clear()
        hasPlaylist.postValue(false)
    }
}
