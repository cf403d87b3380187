/*
 * Uploads the current FLogger log file as a multipart part named "file", sending the app version
 * code and a fixed version-name string as plain parts, and returns the upload service's result.
 */
package app.log3

import app.base2.ApiClient
import com.norrira.lite.app_base.AppBaseModule
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLEncoder

internal suspend fun logFileUploadTask(): Any? {
    val requestType = "file"
    // The content type is guessed from the URL-encoded file name; when there is no match or
    // encoding fails, it falls back to application/octet-stream.
    val mediaType = (
        try {
            URLConnection.getFileNameMap().getContentTypeFor(
                URLEncoder.encode(FLogger.logFile.name, "UTF-8")
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        } ?: "application/octet-stream"
    ).toMediaTypeOrNull()
    val requestFile = FLogger.logFile.asRequestBody(mediaType)
    val body = MultipartBody.Part
        .createFormData(requestType, FLogger.logFile.name, requestFile)

    val versionCode = ApiClient.appVersionCode.toString().toRequestBody(null)
    val versionName = "2".toRequestBody(null)

    val service = AppBaseModule.uploadService
    return service.uploadApkLog(versionCode, versionName, body)
}
