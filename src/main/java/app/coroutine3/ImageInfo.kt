package app.coroutine3

/**
 * Width and height stay 0 until the loader sets them from decoded bounds.
 */
class ImageInfo(
    val url: String = "", //图片URL
) {
    var width: Int = 0 //图片的宽
    var height: Int = 0 //图片的高
}
