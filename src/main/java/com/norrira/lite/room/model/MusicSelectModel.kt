/*
 * Holds one selectable audio item with its file name, path and selection flag.
 */
package com.norrira.lite.room.model

class MusicSelectModel(
    var audio: Audio? = null,
    var fileName: String = "",
    var filePath: String = "",
    var isSelect : Boolean = false
)
