/*
 * Keeps the music dialog's seek bar and playback loop in step while the user drags. Each progress
 * change rewrites the time label. A touch cancels the playback job so it stops moving the bar, and
 * on release the bar's position goes to computeOffset; the loop restarts only if the player is
 * still playing.
 */
package app.room.dialog

import android.widget.SeekBar
import app.control.MagicCardRepository
import app.audio.PlaybackHolder.PlayState
import app.player.MusicPlayerManager
import app.room.dialog.RoomMusicDialog as MusicVoiceHolder

class PlayerSeekListener(val holder: MusicVoiceHolder) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        holder.playTimeText.text = MusicVoiceHolder.formatTime(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        holder.playbackJob?.cancel()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val controller = MagicCardRepository.getInstance().controller
        controller.computeOffset(holder.progressBar.progress)
        if (MusicPlayerManager.stateLiveData.value == PlayState.STATE_PLAYING) {
            holder.startProgressLoop()
        }
    }
}
