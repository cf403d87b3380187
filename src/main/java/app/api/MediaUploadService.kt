/*
 * Declares the media endpoints on the lite API hosts. They request upload tokens for pictures and
 * voice clips by type, and report an uploaded file's URL back to the server with its type and id.
 * Every reply is wrapped in YlApiBean.
 */
package app.api

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.app_base.model.ChatVoiceUrlModel
import com.norrira.lite.app_base.model.UploadFileInfo
import com.norrira.lite.app_base.model.UploadQNImageUrlModel
import com.norrira.lite.app_base.model.YlApiBean
import retrofit2.http.GET
import retrofit2.http.Query

class MediaUploadService : ApiService<MediaUploadService.MediaUploadApi>(ServerHosts.liteApiHosts, -1) {

    override fun getServiceClass(): Class<MediaUploadApi> = MediaUploadApi::class.java

    interface MediaUploadApi {
        @GET("WebServersME/PictureME/PicQiniu")
        suspend fun uploadPictureToQiniu(
            @Query("type") type: Int,
            @Query("id") id: String,
            @Query("imageurl") url: String
        ): YlApiBean<UploadQNImageUrlModel>

        @GET("WebServersME/VoiceME/GetUploadVoiceToken")
        suspend fun getVoiceUploadToken(@Query("type") type: Int): YlApiBean<UploadFileInfo>

        /**
         * timelong goes out as a string query, so the caller chooses its format, such as seconds
         * or milliseconds.
         */
        @GET("WebServersME/VoiceME/VoiQiniu")
        suspend fun uploadVoiceToQiniu(
            @Query("type") type: Int,
            @Query("id") id: String,
            @Query("voiceurl") url: String,
            @Query("timelong") time: String
        ): YlApiBean<ChatVoiceUrlModel>

        @GET("WebServersME/PictureME/GetUploadToken")
        suspend fun getPictureUploadToken(@Query("type") type: Int): YlApiBean<UploadFileInfo>

        /**
         * Uses the same path and query names as the first picture method but decodes the reply as
         * YlApiBean<String>, so the two differ only in how the response body is read.
         */
        @GET("WebServersME/PictureME/PicQiniu")
        suspend fun confirmPictureUpload(
            @Query("type") type: Int,
            @Query("id") id: String,
            @Query("imageurl") url: String
        ): YlApiBean<String>
    }
}
