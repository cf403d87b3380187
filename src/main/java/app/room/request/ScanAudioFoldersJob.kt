/*
 * Scans MediaStore's external audio for MP3 music at least three seconds long, trims each title
 * and guesses an artist from it, then groups the songs by parent folder and posts the folder list.
 * Each cursor row is copied column by column into a Bundle that builds an Audio. A row that throws
 * anywhere is skipped by the inner catch. A failed query only prints its stack trace, so the job
 * still posts whatever folders were gathered, possibly an empty list.
 */
package app.room.request

import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.common.util.AppState
import app.player.AudioColumns
import app.room.setting.MusicFolder
import com.norrira.lite.room.model.Audio
import com.norrira.lite.room.model.MusicSelectModel
import kotlinx.coroutines.delay

class ScanAudioFoldersJob(
    private val repositoryHolder: MusicRepositoryHolder,
    private val folderLiveData: MutableLiveData<ArrayList<MusicFolder>?>,
) {
    suspend operator fun invoke() {
        delay(500)
        // Makes sure the repository has been created before scanning.
        musicRepository
        val columnsNames = AudioColumns.COLUMNS_NAMES
        val audios = ArrayList<Audio>()
        val contentResolver = AppState.appContext.contentResolver
        try {
            contentResolver
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columnsNames, null, null, null)
                ?.use { cursor ->
                    cursor.moveToFirst()
                    var info: Bundle
                    // moveToFirst on an empty cursor leaves isAfterLast true, so the loop body
                    // never runs.
                    while (!cursor.isAfterLast) {
                        try {
                            val duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"))
                            // MediaStore durations are in milliseconds, so clips under three
                            // seconds are dropped.
                            if (duration < 3000) {
                                // Every skip path must advance the cursor before continue, or the
                                // loop would spin on the same row forever.
                                cursor.moveToNext()
                                continue
                            }
                            info = Bundle()
                            for (i in 0 until columnsNames.size) {
                                val type = columnsNames[i]
                                val index = cursor.getColumnIndex(type)
                                // Null and blob columns are left out of the Bundle.
                                when (cursor.getType(index)) {
                                    Cursor.FIELD_TYPE_FLOAT -> info.putFloat(type, cursor.getFloat(index))
                                    Cursor.FIELD_TYPE_INTEGER -> info.putInt(type, cursor.getInt(index))
                                    Cursor.FIELD_TYPE_STRING -> info.putString(type, cursor.getString(index))
                                }
                            }
                            val audio = Audio(info)
                            // A null path makes the !! throw, and the catch below skips that row.
                            if (!audio.isMusic || !audio.path!!.endsWith(".mp3")) {
                                cursor.moveToNext()
                                continue
                            }
                            // Cuts from the last ".mp3", so "Song_Live.mp3" becomes "Song_Live". A
                            // display name without ".mp3" gives index -1, and the resulting
                            // exception skips the row.
                            var title = audio.displayName!!.substring(
                                startIndex = 0,
                                endIndex = audio.displayName!!.lastIndexOf(".mp3"),
                            )
                            audio.displayName = title
                            // Only the part before the first underscore is used to find the artist
                            if (title.indexOf("_") > 0) {
                                title = title.substring(
                                    startIndex = 0,
                                    endIndex = title.indexOf("_"),
                                )
                            }

                            val lineSplit =
                                title.replace(" - ", "_").replace("-", "_").replace(" ", "_").split("_")
                            // Trailing empty pieces are dropped: "Song " becomes "Song_", which
                            // splits to ["Song", ""] and then to ["Song"].
                            val lineNames = lineSplit.subList(0, lineSplit.indexOfLast { it.isNotEmpty() } + 1)
                            if (lineNames.size > 1) {
                                // "Artist - Song" becomes "Artist_Song" and then ["Artist",
                                // "Song"], so the artist is "Artist". nameArtist appends it to the
                                // full trimmed title, not to the cut one.
                                audio.artist = lineNames[0]
                                audio.nameArtist = audio.displayName + " - " + audio.artist
                            } else if (lineNames.isNotEmpty()) {
                                audio.nameArtist = audio.displayName
                            } else {
                                // Only titles made up entirely of separators, such as "" or "_",
                                // end up with no pieces and are skipped.
                                cursor.moveToNext()
                                continue
                            }
                            audios.add(audio)
                            cursor.moveToNext()
                        } catch (e: Exception) {
                            // Skip a row that cannot be read
                            cursor.moveToNext()
                        }
                    }
                }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val folders = ArrayList<MusicFolder>()
        for (audio in audios) {
            val pathGroups = audio.path ?: break
            val path =
                pathGroups.substring(startIndex = 0, endIndex = pathGroups.lastIndexOf("/"))
            val name = path.substring(startIndex = path.lastIndexOf("/") + 1)
            val model = MusicSelectModel(
                audio = audio,
                fileName = name,
                filePath = path,
            )
            // Folders are matched by full path, so two folders with the same name in different
            // places stay separate. The list keeps first-seen order.
            var index = folders.indexOfLast { it.folderPath == path }
            if (index == -1) {
                folders.add(MusicFolder(ArrayList(), name, path))
                index = folders.size - 1
            }
            folders[index].musicList.add(model)
        }
        folderLiveData.postValue(folders)
    }

    private val musicRepository by repositoryHolder.repository
}
