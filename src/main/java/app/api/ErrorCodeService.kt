/*
 * Declares one Retrofit GET on the file hosts that downloads the error-code table as a JSON array
 * and decodes it into ErrorModel objects.
 */
package app.api

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.app_base.model.ErrorModel
import retrofit2.http.GET

class ErrorCodeService : ApiService<ErrorCodeService.ErrorCodeApi>(ServerHosts.fileHosts, -1) {

    override fun getServiceClass(): Class<ErrorCodeApi> = ErrorCodeApi::class.java

    interface ErrorCodeApi {
        @GET("ErrorCode/errorcode.json")
        suspend fun getErrorCodes(): List<ErrorModel>
    }
}
