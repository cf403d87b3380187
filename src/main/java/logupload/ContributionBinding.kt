/*
 * init must run before upload, because model is lateinit and an earlier upload throws
 * UninitializedPropertyAccessException; a later init replaces the model for all later uploads.
 * upload logs the file and hash, builds a multipart form of AppId, Token, FileMd5 and the file as
 * an octet stream, and returns what model.execute gives for it with UploadFileLogRespType's type.
 */
package logupload

import com.common.support.apm.sailfishhttp.BaseServerResponse
import com.common.support.apm.uploader.UploadFileLogRespType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tracing.traceLog
import java.io.File

/**
 * Sends the SDK's log files to the APM server through the request that init stores; upload
 * blocks the caller and gives null when the call failed.
 */
object ContributionBinding {

    private lateinit var model: LogUploadRequest

    fun init(model: LogUploadRequest) {
        this.model = model
    }

    fun upload(file: File, md5: String): BaseServerResponse<Unit>? {
        traceLog(UploadFilenameMessage(file, md5))
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("AppId", model.appId)
            .addFormDataPart("Token", model.token)
            .addFormDataPart("FileMd5", md5)
            .addFormDataPart("File", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        return model.execute(model.buildRequest(model.uploadUrl, body), UploadFileLogRespType().type)
    }
}
