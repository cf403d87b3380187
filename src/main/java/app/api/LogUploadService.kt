/*
 * Binds the log and diagnostic upload endpoints on the log hosts to one Retrofit interface, whose
 * type getServiceClass hands to ApiService. Text logs go as form fields, such as jsonvalue or
 * logInfo, alongside the v and p fields. Uploads that carry a file go as multipart requests. One
 * GET reads the upload status. Every call suspends and decodes its reply into EmptyBean or
 * FLoggableModel.
 */
package app.api

import app.base.error.ApiService
import app.base2.ApiClient
import app.base2.ServerHosts
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.FLoggableModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

class LogUploadService : ApiService<LogUploadService.LogUploadApi>(ServerHosts.logHosts, -1) {

    override fun getServiceClass(): Class<LogUploadApi> = LogUploadApi::class.java

    interface LogUploadApi {
        /**
         * Because logInfo is marked encoded, Retrofit sends the string exactly as given, so the
         * caller must already have form-encoded it.
         */
        @FormUrlEncoded
        @POST("WebServers/Apk/UploadNetworkLog")
        suspend fun uploadNetworkLog(
            @Field("v") v: String,
            @Field("p") p: String,
            @Field("logInfo", encoded = true) result: String
        ): EmptyBean

        @FormUrlEncoded
        @POST("WebServers/Apk/RoomExposuresLog")
        suspend fun uploadRoomExposuresLog(
            @Field("jsonvalue") log: String,
            @Field("v") v: String,
            @Field("p") p: String
        ): EmptyBean

        /**
         * The file part has no name in its annotation because a MultipartBody.Part carries its own
         * Content-Disposition header, while the named text parts must be RequestBody values.
         */
        @Multipart
        @POST("WebServers/Apk/CheckNetwork")
        suspend fun checkNetwork(
            @Part("v") v: RequestBody,
            @Part("p") p: RequestBody,
            @Part("userid") userId: RequestBody,
            @Part("token") token: RequestBody,
            @Part file: MultipartBody.Part
        ): EmptyBean

        @Multipart
        @POST("WebServers/Apk/ApkLog")
        suspend fun uploadApkLog(
            @Part("v") v: RequestBody,
            @Part("p") p: RequestBody,
            @Part file: MultipartBody.Part
        ): EmptyBean

        @FormUrlEncoded
        @POST("WebServers/Apk/UserVoicesLog")
        suspend fun uploadUserVoicesLog(
            @Field("jsonvalue") log: String,
            @Field("v") v: String,
            @Field("p") p: String
        ): EmptyBean

        /**
         * Kotlin callers that leave out v and p send the app version code, read from ApiClient at
         * call time, and the literal "2".
         */
        @FormUrlEncoded
        @POST("WebServers/Apk/EnterRoomsLog")
        suspend fun uploadEnterRoomsLog(
            @Field("jsonvalue") log: String,
            @Field("v") v: String = ApiClient.appVersionCode.toString(),
            @Field("p") p: String = "2"
        ): EmptyBean

        @GET("WebServers/Apk/IsUptLog")
        suspend fun getLogUploadStatus(): FLoggableModel
    }
}
