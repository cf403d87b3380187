/*
 * After a 500 ms pause, asks the holder's playlist repository to remove the given songs and posts
 * the Boolean it returns to the loading LiveData.
 */
package app.room.request

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import kotlinx.coroutines.delay

class LoadSelectedMusicJob(
    private val loadingLiveData: MutableLiveData<Boolean>,
    private val repositoryHolder: MusicRepositoryHolder,
    private val musicInfos: List<MusicInfo>,
) {
    suspend operator fun invoke() {
        delay(500)
        loadingLiveData.postValue(
            musicRepository.removeSongs(musicInfos)
        )
    }

    private val musicRepository by repositoryHolder.repository
}
