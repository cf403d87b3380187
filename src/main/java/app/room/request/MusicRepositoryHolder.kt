package app.room.request

import account.viewmodel.CoroutineViewModel
import app.playlist.PlaylistRepository

class MusicRepositoryHolder : CoroutineViewModel() {
    /**
     * Each holder creates its repository once, on first access, and shares it with every job given
     * that holder.
     */
    val repository: Lazy<PlaylistRepository> = lazy(MusicRepositoryFactory)

    object MusicRepositoryFactory : () -> PlaylistRepository {
        override fun invoke() = PlaylistRepository()
    }
}
