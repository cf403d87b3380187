/*
 * Registered in VoicePlayer's init; when playback ends, it stops the sound view and sets
 * playingIndex to -1, as stop() does.
 */
package voice

import android.media.MediaPlayer

class PlaybackCompletionListener(
    private val voicePlayer: VoicePlayer
): MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) {
        voicePlayer.soundView?.stop()
        voicePlayer.playingIndex = -1
    }
}
