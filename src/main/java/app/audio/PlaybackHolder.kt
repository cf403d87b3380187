/*
 * Holds the player used for room audio, a volume value and the shared playback state, and turns a
 * local file path into a MediaStore content URI for that player. The audio controller sets and
 * clears the player, and playPath does nothing while it is null.
 */
package app.audio

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.common.toast.AppContext
import app.control.Controller
import java.io.File

class PlaybackHolder {
    var player: Controller? = null

    var volumeLevel = 30
        set(value) {
            field = value
        }

    val playState = MutableLiveData(PlayState.STATE_STOPPED)

    fun playPath(url: String) {
        // A blank path or a missing file is ignored. Otherwise the external audio table is
        // searched for the row whose _data equals the path. That row's _ID is appended to the
        // table URI, e.g. id 42 gives a URI ending in /42, which is passed to findIdByName.
        player?.run {
            val file = if (url.isBlank()) null else File(url)
            if (file?.exists() == true) {
                var uri: Uri
                var cur: Cursor?
                val selection: String
                val projection: Array<String>
                //系统文件的数据表URI
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                /* 要获得的Cursor字段 */
                projection = arrayOf<String>(MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.SIZE)

                /*
                 * 查询mp3的条件，下面的代码表示media.data字段必须是filePath字段的路径
                 * */
                selection = "_data=?"
                cur = AppContext.context.contentResolver.query(uri, projection, selection, arrayOf(url), null)
                cur?.count
                cur!!.moveToNext()
                val songUri = Uri.withAppendedPath(uri, cur.getInt(0).toString())
                findIdByName(songUri.toString())
            }
        }

    }


    enum class PlayState {
        STATE_PLAYING,
        STATE_STOPPED,
        STATE_PAUSED,
        STATE_ERROR
    }

    enum class LoopMode {
        LOOP_ALL,
        LOOP_SINGLE
    }

}
