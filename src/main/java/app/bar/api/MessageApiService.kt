/*
 * Declares the messaging and feedback endpoints as a Retrofit interface on
 * ServerHosts.liteApiHosts. The chat request functions get it from ChatModule.serviceLazy, cast it
 * to MessageRetrofitApi and call its suspend methods, which return the nullable parsed body.
 */
package app.bar.api

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.chat.model.ActivitiesNoticesModel
import retrofit2.http.GET
import retrofit2.http.Query

class MessageApiService : ApiService<MessageApiService.MessageRetrofitApi>(
    ServerHosts.liteApiHosts,
    -1
) {

    override fun getServiceClass(): Class<out MessageRetrofitApi> {
        return MessageRetrofitApi::class.java
    }

    /**
     * Parameters marked encoded = true go into the URL exactly as given, so comment, appVersion,
     * model and the network operator must arrive already URL-encoded, while sysVersion and
     * internet are encoded by Retrofit. Raw text containing a space or an ampersand in an encoded
     * parameter would corrupt the query string.
     */
    interface MessageRetrofitApi {

        // Feedback Submission
        @GET("Webservers/User/FeedbackAdd")
        suspend fun submitFeedback(
            @Query("comment", encoded = true) comment: String,
            @Query("type") type: Int,
            @Query("appVersion", encoded = true) appVersion: String,
            @Query("model", encoded = true) model: String,
            @Query("sysVersion") sysVersion: String,
            @Query("internet") internet: String,
            @Query("networkoperator", encoded = true) netOperator: String,
        ): EmptyBean?

        @GET("Webservers/Messages/UserCompanionsList")
        suspend fun getCompanionsList(@Query("pageindex") pageindex: Int,
                                      @Query("pagesize") pagesize: Int,
                                      @Query("timestr") timestr: Long
        ): YlApiBean<List<FriendsList>>?

        @GET("WebServers/Messages/ActivityList")
        suspend fun getActivityList(): YlApiBean<List<ActivitiesNoticesModel>>?

        @GET("Webservers/Messages/UserCompanionsInRoomList")
        suspend fun getCompanionsInRoomList(): YlApiBean<List<FriendsList>>?
    }
}
