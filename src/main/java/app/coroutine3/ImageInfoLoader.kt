/*
 * Uploads each file through the loader, then reads its pixel size from the local file and collects
 * URL, width and height. A single DownloadState is reused for all files. A missing file, a missing
 * source or a blank URL makes the whole call return null.
 */
package app.coroutine3

import android.graphics.BitmapFactory
import app.common.util.AppState
import app.download.DownloadState
import java.io.File

class ImageInfoLoader(
    private val files: List<File>,
    private val loader: CloudFileUploader<Any>,
    private val reference: Any?,
) {
    suspend operator fun invoke(): List<ImageInfo>? {
        if (files.isEmpty()) return null
        // The source is fetched once and shared by every upload in the loop.
        var source = loader.info.runSuspend(reference) ?: return null
        val data = DownloadState()
        data.source = source
        val list = mutableListOf<ImageInfo>()
        for (i in files.indices) {
            val file = files[i]
            if (!file.exists()) return null
            data.file = file
            // retryCount holds the file's position in the list here, e.g. 0 for the first file.
            data.retryCount = i
            val url = loader.upload(data, reference)
            if (url.isBlank()) {
                //上传图片失败, 要把临时图片清理掉
                if (data.loaded) {
                    data.file?.delete()
                    data.file = null
                    data.loaded = false
                }
                return null
            }
            val op = BitmapFactory.Options()
            // Only outWidth and outHeight get filled; no pixel memory is allocated.
            op.inJustDecodeBounds = true //只请求图片边框
            val decodeFile = data.file
            if (decodeFile == null) {
                //没有本地图片文件时无法读取尺寸
                AppState.appContext.contentResolver
                throw NullPointerException()
            }
            BitmapFactory.decodeFile(decodeFile.absolutePath, op)
            op.inJustDecodeBounds = false
            val imageInfo = ImageInfo(url)
            imageInfo.width = op.outWidth
            imageInfo.height = op.outHeight
            //解析下一个图片之前先删除临时图片
            if (data.loaded) {
                data.file?.delete()
                data.file = null
                data.loaded = false
            }
            list.add(imageInfo)
        }
        // The list is non-empty whenever the loop completes, since each file adds one entry.
        return if (list.isNotEmpty()) list else null
    }

}
