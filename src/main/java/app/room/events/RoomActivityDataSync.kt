/*
 * Copies the first entry of the activity model's top list into the shared search query and the
 * first entry of its right list into the draft, skipping any list that is null or empty.
 */
package app.room.events

import com.norrira.lite.room.model.data_model.RoomActivityModel
import com.norrira.lite.room.service.RoomStateService

/** 活动数据同步 */
class RoomActivityDataSync(private val activityModel: RoomActivityModel) {
    fun sync() {
        val model = activityModel
        val roomState = RoomStateService.instance

        if (!model.dataTop.isNullOrEmpty()) {
            roomState.searchQuery.postValue(model.dataTop!![0])
        }
        if(!model.dataRight.isNullOrEmpty()){
            roomState.draft.postValue(model.dataRight!![0])
        }
    }
}
