/*
 * Sends network-test traffic to the upload service: one multipart file for the upload check, and
 * the finished report as text.
 */
package app.user.viewmodel

import app.account.AppServices
import app.base2.ApiClient
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.api.EmptyBean
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

/**
 * Written from NetworkDiagnosticsTask: the upload test sends its file to the log host's
 * CheckNetwork call, and the finished report goes to UploadNetworkLog, with the version code and
 * platform "2" as the other log uploads send them.
 */
object NetworkTestApi {
    /**
     * Every text part is built with no media type. The account's user id goes in twice, as the
     * third and fourth parts, and the file part comes last.
     */
    suspend fun uploadFile(part: MultipartBody.Part): EmptyBean = AppBaseModule.uploadService.checkNetwork(
        ApiClient.appVersionCode.toString().toRequestBody(null),
        "2".toRequestBody(null),
        AppServices.accountService.getUserId().toRequestBody(null),
        AppServices.accountService.getUserId().toRequestBody(null),
        part
    )

    /**
     * The report is URL-encoded as UTF-8 here, so callers pass it in raw.
     */
    suspend fun uploadReport(result: String): EmptyBean =
        AppBaseModule.uploadService.uploadNetworkLog(ApiClient.appVersionCode.toString(), "2", URLEncoder.encode(result, "UTF-8"))
}
