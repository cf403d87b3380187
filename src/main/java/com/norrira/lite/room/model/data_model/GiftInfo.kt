/*
 * Holds one gift's id, image, name, price and type for Moshi parsing.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftInfo(
    var id:Int = 0,
    var image:String = "",
    var name:String = "",
    var price:Int = 0,
    var type: Int = 0
){

    /**
     * Mixes all five properties with the multiplier 31. With id 1 and the other fields empty or
     * zero, it returns 923521.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + image.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + price
        result = 31 * result + type
        return result
    }
}
