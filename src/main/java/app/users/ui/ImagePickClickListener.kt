/*
 * Opens the image picker for a report after asking for camera and media permissions. The
 * permission list depends on the API level. The callback set on the requester seeds the picker
 * with the activity's current selection, then replaces that selection with the picked images and
 * redraws it. The activity keeps the selection as file paths, which are converted to URIs for the
 * picker and back to paths for its result.
 */
package app.users.ui

import android.Manifest
import android.os.Build
import android.view.View
import app.ui.callback.DebouncedClickListener
import com.app.selectPicture.model.SelectImageData
import com.norrira.lite.users.view.act.ReportActivity
import app.gallery.util.UriPathResolver
import app.permission.PermissionRequester
import app.picker.ImagePicker
import app.picker.SelectPictureConfig

class ImagePickClickListener(
    private val data: SelectImageData,
    private val activity: ReportActivity
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        // The permission list and callback are both set inside apply before requestPermissions
        // runs on the configured requester.
        PermissionRequester(activity).apply {
            permissions(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                }
            )
            // Clearing first and refilling from selectedImagePaths makes the picker open with
            // exactly the images already chosen.
            legacyCallback = {
                data.images.clear()
                activity.selectedImagePaths.forEach { path ->
                    data.images?.add(UriPathResolver.toUri(activity, path))
                }
                SelectPictureConfig(activity).apply {
                    maxCount = 3
                    showCamera = false
                    allowGif = false
                    multiSelect = false
                    aspectX = 1f
                    aspectY = 1f
                    compressImage = false
                    showPreview = false
                    selectedData = data
                }.let { config ->
                    ImagePicker.pick(config) { imageData ->
                        if (imageData != null) {
                            // A null result leaves the previous selection untouched; a non-null
                            // one fully replaces it before showSelectedImages redraws.
                            activity.selectedImagePaths.clear()
                            activity.selectedImagePaths.addAll(
                                imageData.images.map { uri ->
                                    UriPathResolver.toPath(activity, uri)
                                }
                            )
                            ReportActivity.showSelectedImages(activity)
                        }
                    }
                }
            }
        }.requestPermissions()
    }
}
