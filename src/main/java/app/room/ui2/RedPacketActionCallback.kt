/*
 * Handles the two actions of the red packet open dialog. Each action shows the controller's popup,
 * creates a fresh StateLiveData and launches a fetch for the packet id in the view model's scope.
 * The success and failure handlers write into that live data, which is then observed with the
 * activity as lifecycle owner. A new live data per action keeps earlier observers from receiving
 * the result.
 */
package app.room.ui2

import androidx.lifecycle.viewModelScope
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.base2.StateLiveData
import app.res4.ViewIds
import app.room.dialog.RedPacketOpenDialog
import app.room.request.FetchInfoJob
import app.room.request.FetchJob
import app.room.request.RedPacketRecordValueTask
import app.room.request.RedPacketRecordsEmpty
import app.room.request.RedPacketRecordsFailure
import app.room.request.RedPacketRecordsSuccess
import app.rank.ui.LiveDataObserver
import app.room.setting.RoomEventObserver2
import com.norrira.lite.room.model.data_model.RedPacketRecordListModel
import com.norrira.lite.room.ui.room.RoomCenterUiController

class RedPacketActionCallback(private val centerUiController: RoomCenterUiController) :
    RedPacketOpenDialog.OnRedPacketOpenListener {
    override fun onRedPacketOpen(oid: Int, paperId: String) {
        // An id that matches neither case does nothing, and no popup is shown.
        when (oid) {
            ViewIds.rpOpen -> {
                // Inside this block, this, popupHelper, viewModel and activity all refer to the
                // center controller.
                with(centerUiController) {
                    popupHelper.show()
                    val liveData = StateLiveData<RedPacketRecordListModel>()
                    // The casts make the typed handlers fit launchWhenStarted's generic callback
                    // types.
                    launchWhenStarted(
                        RedPacketRecordsSuccess(liveData, null) as suspend (Any?) -> Unit,
                        RedPacketRecordsFailure(liveData, null) as suspend (ApiError) -> Unit,
                        scope = viewModel.viewModelScope, block = { FetchJob(viewModel, paperId).fetch() }
                    )
                    // Observation is tied to the activity lifecycle, so results stop arriving once
                    // it is destroyed.
                    liveData.observe(activity, LiveDataObserver(
                        this, 3
                    ))
                }

            }
            ViewIds.rpView -> {
                with(centerUiController) {
                    popupHelper.show()
                    val liveData = StateLiveData<RedPacketRecordListModel>()
                    // Same flow as the open branch, but with the info fetch and its own value and
                    // empty handlers.
                    launchWhenStarted(
                        RedPacketRecordValueTask(liveData, null) as suspend (Any?) -> Unit,
                        RedPacketRecordsEmpty(liveData, null) as suspend (ApiError) -> Unit,
                        scope = viewModel.viewModelScope, block = { FetchInfoJob(viewModel, paperId).fetch() }
                    )
                    liveData.observe(activity, RoomEventObserver2(this, 2))
                }
            }
        }

    }

}
