/*
 * Declares an empty class that is left open so other classes can extend it.
 */
package com.norrira.lite.room.model.data_model

open class RoomCommonModel
