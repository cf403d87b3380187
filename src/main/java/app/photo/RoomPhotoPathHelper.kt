package app.photo

/**
 * Written from its caller (MainEventObserver, a picked avatar shown before upload): the path of
 * the photo to show in a view of the given size. A picked photo is a local file, so the path is
 * returned as it is and the image loader scales it to the view.
 */
object RoomPhotoPathHelper {
    fun getPhotoPath(width: Int, height: Int, path: String): String = path
}
