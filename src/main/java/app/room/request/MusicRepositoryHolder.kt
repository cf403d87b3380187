/*
 * A view model holding one lazily built PlaylistRepository that the jobs in this package share
 * through property delegation. It also launches song removal on its own scope.
 */
package app.room.request

import account.viewmodel.CoroutineViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.playlist.PlaylistRepository
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicRepositoryHolder : CoroutineViewModel() {
    /**
     * Kotlin's default lazy is synchronized, so jobs racing on IO threads still get a single
     * repository.
     */
    val repository: Lazy<PlaylistRepository> = lazy(MusicRepositoryFactory)

    /** Runs LoadSelectedMusicJob on the IO dispatcher; the returned LiveData gets its Boolean. */
    fun loadSelectedMusic(musicInfos: List<MusicInfo>): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) { LoadSelectedMusicJob(liveData, this@MusicRepositoryHolder, musicInfos)() }
        return liveData
    }

    object MusicRepositoryFactory : () -> PlaylistRepository {
        override fun invoke() = PlaylistRepository()
    }
}
