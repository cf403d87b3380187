/*
 * Turns the chosen MusicSelectModel entries into MusicInfo rows stamped with the current user's
 * id. It hands them to the playlist repository's refreshPlaylist and posts the Boolean it returns
 * to the given LiveData. It runs as a suspend call after a fixed 500 ms pause and reaches the
 * repository through the holder's shared Lazy.
 */
package app.room.request

import androidx.lifecycle.MutableLiveData
import app.account.AppServices
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import com.norrira.lite.room.model.MusicSelectModel
import kotlinx.coroutines.delay

class ConvertSelectedMusicJob(
    private val resultLiveData2: MutableLiveData<Boolean>,
    private val repositoryHolder: MusicRepositoryHolder,
    private val selectedModels: List<MusicSelectModel>,
) {
    suspend operator fun invoke() {
        delay(500)
        val songs = ArrayList<MusicInfo>()
        selectedModels.forEach {
            val song =
                MusicInfo().also { musicInfo ->
                    val audio = it.audio ?: return@forEach
                    musicInfo.id = audio.id
                    musicInfo.displayName = audio.displayName
                    musicInfo.artist = audio.artist
                    musicInfo.path = audio.path
                    musicInfo.userId = AppServices.accountService.getUserId()
                    musicInfo.mDuration = audio.duration
                }
            songs.add(song)
        }
        resultLiveData2.postValue(
            musicRepository.refreshPlaylist(songs)
        )
    }

    private val musicRepository by repositoryHolder.repository
}
