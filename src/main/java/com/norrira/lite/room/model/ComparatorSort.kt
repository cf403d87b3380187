/*
 * Sorts room users by priority, highest first: priorities 5 and 2 give -1, so 5 comes first.
 */
package com.norrira.lite.room.model

import com.norrira.lite.room.model.data_model.RoomUserModel
import java.util.Comparator

class ComparatorSort : Comparator<RoomUserModel> {
    override fun compare(userOne: RoomUserModel, userTwo: RoomUserModel): Int {
        return if (userOne.priority == userTwo.priority) 0 else if (userOne.priority < userTwo.priority) 1 else -1
    }
}
