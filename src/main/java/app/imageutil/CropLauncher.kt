/*
 * Deletes a crop output through the ContentResolver; a null Uri does nothing.
 */
package app.imageutil

import android.content.Context
import android.net.Uri

/**
 * Written from its callers (CropResultHandler, CropActivityResultListener): removes a crop output
 * that is not wanted. Callers catch what it throws.
 */
object CropLauncher {

    @JvmStatic
    fun deleteUri(context: Context, uri: Uri?) {
        if (uri == null) return
        // The count of deleted rows is ignored, so a Uri that matched nothing passes silently.
        context.contentResolver.delete(uri, null, null)
    }
}
