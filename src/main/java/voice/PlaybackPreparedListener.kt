/*
 * Starts the MediaPlayer and then the sound view once preparation is reported.
 */
package voice

import android.media.MediaPlayer

class PlaybackPreparedListener(
    private val player: VoicePlayer,
): MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        player.soundView?.start()
    }
}
