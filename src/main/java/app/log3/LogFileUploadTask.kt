package app.log3

import app.base2.ApiClient
import com.norrira.lite.app_base.AppBaseModule
import o0O0Oo0O.o000O0Oo_2
import o0O0Oo0O.o000O0_2
import o0O0Oo0O.o00O0000_2
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLEncoder

internal suspend fun logFileUploadTask(): Any? {
    val requestType = "file"
    // The content type is guessed from the URL-encoded file name. It falls back to
    // application/octet-stream when the name is unknown or encoding fails.
    val mediaType = o000O0_2.OooO0O0(
        try {
            URLConnection.getFileNameMap().getContentTypeFor(
                URLEncoder.encode(FLogger.logFile.name, "UTF-8")
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        } ?: "application/octet-stream"
    )
    val requestFile = o00O0000_2.OooO00o(FLogger.logFile, mediaType)
    val body = o000O0Oo_2.OooO0OO_2
        .OooO0O0(requestType, FLogger.logFile.name, requestFile)

    // The version code is sent as a plain part next to the file part named "file".
    val versionCode = o00O0000_2.OooO0O0(ApiClient.appVersionCode.toString(), null)
    val versionName = o00O0000_2.OooO0O0("2", null)

    val service = AppBaseModule.uploadService
    return service.uploadApkLog(versionCode, versionName, body)
}
