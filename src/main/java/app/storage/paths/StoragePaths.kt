/*
 * Works out the app's storage folders once, when the object is first used, and keeps them as path
 * strings. Init only computes paths and creates no folders; callers use ensureDir for that.
 */
package app.storage.paths

import android.os.Environment
import java.io.File
import app.common.util.AppState

/**
 * 存储目录
 */

object StoragePaths {


    val audioDir:String
    val imagesDir:String
    val logDir:String
    val apkDir:String


    /**
     * Creates the folder and any missing parents only when the path is absent.
     */
    fun ensureDir(path: String) {
        val file = File(path)
        if (!file.exists()) file.mkdirs()
    }

    init {
        // Below Android 7 the base is the app data folder, otherwise the files folder.
        val datePath= if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            AppState.getAppContext().applicationInfo.dataDir
        } else {
            AppState.getAppContext().filesDir.absolutePath
        }

        val rootDir = "$datePath${File.separator}NorriraLite"

        // Each path ends with a separator, e.g. <base>/NorriraLite/audio/, so a file name can be
        // added directly.
        audioDir= "$rootDir${File.separator}audio${File.separator}"

        imagesDir= "$rootDir${File.separator}images${File.separator}"

        logDir= "$rootDir${File.separator}log${File.separator}"

        // APK downloads go under external app storage rather than the internal root.
        apkDir=  "${AppState.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}${File.separator}apk${File.separator}"


        AppState.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
    }

}
