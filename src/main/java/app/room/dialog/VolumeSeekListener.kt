/*
 * Applies seek bar changes to the current music player at once, including changes not made by the
 * user. The value is stored per user only when dragging stops, so each intermediate step does not
 * write the setting.
 */
package app.room.dialog

import android.widget.SeekBar
import app.player.MusicPlayerManager as MusicManager
import app.account.AppServices
import room.settings.RoomSettings

class VolumeSeekListener : SeekBar.OnSeekBarChangeListener {
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        RoomSettings
            .musicVolumeKey(AppServices.accountService.getUserId())
            .value = seekBar.progress
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val player = MusicManager.player
        // With no player, changes are dropped here but are still saved on release.
        if (player == null) {
            return
        }
        player.player?.setVolume(progress)
        player.volumeLevel = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }
}
