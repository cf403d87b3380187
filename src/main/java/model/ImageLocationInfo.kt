/*
 * Four mutable Ints that start at 0, so a field the launcher leaves unset arrives on the other
 * side as zero.
 */
package model

import java.io.Serializable

/**
 * Written from its caller PreViewActivity: the on-screen bounds of the tapped image, sent as an
 * intent extra. As PreViewActivity.Launcher fills it, left holds the height, right the width, top
 * the x and bottom the y of the image.
 */
class ImageLocationInfo : Serializable {
    var left: Int = 0
    var top: Int = 0
    var right: Int = 0
    var bottom: Int = 0
}
