/*
 * Photo room message adding picture height and width, both defaulting to 0.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
  class RoomPhotoMessage(
      var picheight: Int = 0,
       var picwidth:   Int = 0,
  ) : RoomMessage() {

}
