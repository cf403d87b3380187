package app.player

import androidx.lifecycle.Observer
import app.audio.PlaybackHolder.LoopMode
import app.audio.PlaybackHolder.PlayState

class PlayerStateObserver : Observer<PlayState> {
    override fun onChanged(state: PlayState) {
        // The engine stopped a song that was playing: it ended, and the next one (or, in single
        // loop, the same one) plays.
        val ended = state == PlayState.STATE_STOPPED && MusicPlayerManager.stateLiveData.value == PlayState.STATE_PLAYING
        // postValue lets state changes arrive from any thread.
        MusicPlayerManager.stateLiveData.postValue(state)
        if (ended) MusicPlayerManager.currentMusic.value?.let {
            if (MusicPlayerManager.playMode.value == LoopMode.LOOP_SINGLE) MusicPlayerManager.play(it) else MusicPlayerManager.playNext()
        }
    }
}
