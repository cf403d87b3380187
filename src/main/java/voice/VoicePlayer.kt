/*
 * Plays local voice files with one MediaPlayer made at construction; play() loads a file, the
 * prepared listener starts it, and completion, errors or stop() stop soundView and set
 * playingIndex to -1.
 */
package voice

import android.media.AudioManager
import android.media.MediaPlayer
import com.norrira.lite.chat.ui.view.SoundPlayImageView
import java.io.FileInputStream

/**
 * 语音播放工具类
 */
class VoicePlayer {
    var mediaPlayer: MediaPlayer? = null
    var soundView: SoundPlayImageView? = null
    /**
     * Set once any data source has been given, so later play() calls reset the player first.
     */
    private var prepared = false
    var playingIndex = -1
    init {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(this))
    }

    fun play(filepath: String) {
        val mPlayer = mediaPlayer?: return
        var fis: FileInputStream? = null
        try {
            // setDataSource is only valid on an idle player, so a reused player is reset first.
            if(prepared) {
                mPlayer.reset()
            }
            fis = FileInputStream(filepath)
            mPlayer.setDataSource(fis.fd)
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            prepared = true
            mPlayer.prepare()
            mPlayer.setOnPreparedListener(PlaybackPreparedListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
            soundView?.stop()
            playingIndex = -1
        }
        finally {
            fis?.close()
        }
    }

    fun stop(){
        if(mediaPlayer != null && mediaPlayer!!.isPlaying){
            mediaPlayer!!.stop()
        }
      soundView?.stop()
        playingIndex = -1
    }
}
