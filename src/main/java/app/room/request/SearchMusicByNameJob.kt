/*
 * Fetches the current user's MusicInfo rows matching the query through LiteDB's DAO, passing the
 * query wrapped in % signs, and posts the list. The repository is only touched to make sure it has
 * been created.
 */
package app.room.request

import androidx.lifecycle.MutableLiveData
import app.account.AppServices
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.MusicInfo

class SearchMusicByNameJob(
    private val songsLiveData: MutableLiveData<List<MusicInfo>>,
    private val repositoryHolder: MusicRepositoryHolder,
    private val query: String,
) {
    suspend operator fun invoke() {
        // Makes sure the repository has been created before searching.
        musicRepository
        LiteDB.db.newFriendsDao().run {
            songsLiveData.postValue(
                getMusicInfosByUserAndText(AppServices.accountService.getUserId(), "%$query%")
            )
        }
    }

    private val musicRepository by repositoryHolder.repository
}
