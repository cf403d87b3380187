/*
 * Wipes cached data in a fixed order: Glide's disk cache, the audio, image and log folders from
 * StoragePaths, and the internal and external cache directories. It then switches to the main
 * thread to show a success toast.
 */
package app.users.ui

import android.content.Context
import app.common.toast.ToastUtils
import app.common.util.AppState
import app.common.util.deleteFile
import app.holder2.ImageLoader
import app.io.FileUtils
import app.res4.StringResources
import app.storage.paths.StoragePaths
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheClearTask {
    suspend fun clearCaches() {
        doClearCaches(AppState.appContext)
        // This runs only after every deletion has returned, so an exception from any step skips
        // the toast. The toast needs the main thread because callers run this on IO.
        withContext(Dispatchers.Main) {
            ToastUtils.showRes(StringResources.clear_suc)
        }
    }

    suspend fun doClearCaches(context: Context) {
        Glide.get(context).clearDiskCache()

        val audioDir = StoragePaths.audioDir
        StoragePaths.ensureDir(audioDir)
        deleteFile(audioDir)

        val imageDir = StoragePaths.imagesDir
        StoragePaths.ensureDir(imageDir)
        deleteFile(imageDir)

        val cacheDir = AppState.appContext.cacheDir
        if (cacheDir.exists()) {
            FileUtils.deleteDir(cacheDir)
        }

        // externalCacheDir can be null when shared storage is unavailable, and then this step is
        // skipped.
        AppState.appContext.externalCacheDir?.let { externalDir ->
            if (externalDir.exists()) {
                FileUtils.deleteDir(externalDir)
            }
        }

        val logDir = StoragePaths.logDir
        StoragePaths.ensureDir(logDir)
        deleteFile(logDir)
    }
}
