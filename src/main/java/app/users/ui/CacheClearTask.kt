package app.users.ui

import android.content.Context
import app.common.toast.ToastUtils
import app.common.util.AppState
import app.common.util.FileDeleter
import app.holder2.ImageLoader
import app.io.FileUtils
import app.res4.StringResources
import app.storage.paths.StoragePaths
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes image, audio, log and app cache files, then reports success with a toast.
 */
class CacheClearTask {
    suspend fun clearCaches() {
        doClearCaches(ImageLoader.getInstance().context)
        // Callers run this on the IO dispatcher. Showing the toast needs the main thread.
        withContext(Dispatchers.Main) {
            ToastUtils.showRes(StringResources.clear_suc)
        }
    }

    suspend fun doClearCaches(context: Context) {
        // Glide's disk cache clear must run off the main thread.
        Glide.get(context).clearDiskCache()

        val audioDir = StoragePaths.getAudioDir()
        StoragePaths.ensureDir(audioDir)
        FileDeleter.delete(audioDir)

        val imageDir = StoragePaths.getImageDir()
        StoragePaths.ensureDir(imageDir)
        FileDeleter.delete(imageDir)

        val cacheDir = AppState.appContext.cacheDir
        if (cacheDir.exists()) {
            FileUtils.deleteDir(cacheDir)
        }

        // externalCacheDir is null when shared storage is unavailable. In that case this step is
        // skipped.
        AppState.appContext.externalCacheDir?.let { externalDir ->
            if (externalDir.exists()) {
                FileUtils.deleteDir(externalDir)
            }
        }

        val logDir = StoragePaths.getLogDir()
        StoragePaths.ensureDir(logDir)
        FileDeleter.delete(logDir)
    }
}
