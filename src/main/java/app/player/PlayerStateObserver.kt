package app.player

import androidx.lifecycle.Observer
import app.audio.PlaybackHolder.PlayState

class PlayerStateObserver : Observer<PlayState> {
    override fun onChanged(state: PlayState) {
        // postValue lets state changes arrive from any thread.
        MusicPlayerManager.stateLiveData.postValue(state)
    }
}
