package com.norrira.lite.room.ui.room.observer

import androidx.lifecycle.Observer
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.ui.room.RoomFrameUiController

// Gift events of the room bus (kind = which gift key it was registered for); each plays the gift.
class GiftObserverCallback(val kind: Int, val controller: RoomFrameUiController) : Observer<GiftRoomModel> {
    override fun onChanged(value: GiftRoomModel) {
        controller.playGift(value)
    }
}
