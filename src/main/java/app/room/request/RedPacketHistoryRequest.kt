/*
 * Starts a history fetch and returns the LiveData that its success and failure tasks post into.
 */
package app.room.request

import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.base2.StateLiveData
import com.norrira.lite.room.model.data_model.RedPacketHistoryListModel

/**
 * Loads the red-packet history of the given type (PagedFetchJob); the reply or the failure is
 * posted to the returned LiveData as an ApiResult.
 */
fun ApiHolder.getRedPacketHistory(type: String): StateLiveData<RedPacketHistoryListModel> {
    val liveData = StateLiveData<RedPacketHistoryListModel>()
    // The tasks are cast to the suspend types that launchWhenStarted takes; the block runs
    // PagedFetchJob with this ApiHolder.
    launchWhenStarted(
        RedPacketHistorySuccessTask(liveData, null) as suspend (Any?) -> Unit,
        RedPacketHistoryFailTask(liveData, null) as suspend (ApiError) -> Unit,
        block = { PagedFetchJob(this, type).fetch() }
    )
    // Returned at once; the value arrives later.
    return liveData
}
