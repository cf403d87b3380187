/*
 * Declares the lite API endpoints for tasks and sign-in, app and login configuration, user
 * lookups, gift lists and quick room creation. Every call is a suspend GET that sends its
 * parameters as query strings. Depending on the endpoint, the reply decodes either into a
 * YlApiBean wrapper or straight into a model type. getServiceClass gives ApiService the interface
 * to bind.
 */
package app.api

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.manager.GiftListModel
import com.norrira.lite.app_base.model.ApiServiceUpdateModel
import com.norrira.lite.app_base.model.AppConfigModel
import com.norrira.lite.app_base.model.CheckWeekSignNumModel
import com.norrira.lite.app_base.model.LoginMethodConfigModel
import com.norrira.lite.app_base.model.QuickCreateRoomModel
import com.norrira.lite.app_base.model.RandomRoomModel
import com.norrira.lite.app_base.model.RecommendUserModel
import com.norrira.lite.app_base.model.SignInCoinModel
import com.norrira.lite.app_base.model.SignInModel
import com.norrira.lite.app_base.model.SignInWhetherModel
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.app_base.model.UserInRoomModel
import com.norrira.lite.app_base.model.UsersModel
import com.norrira.lite.app_base.model.WebConfigUrlModel
import com.norrira.lite.app_base.model.YlApiBean
import retrofit2.http.GET
import retrofit2.http.Query

class UserTaskService : ApiService<UserTaskService.UserTaskApi>(ServerHosts.liteApiHosts, -1) {

    override fun getServiceClass(): Class<UserTaskApi> = UserTaskApi::class.java

    interface UserTaskApi {
        /**
         * phoneBrand and phoneType are marked encoded, so the brand and model strings must already
         * be percent-encoded, since Retrofit will not escape spaces or reserved characters in
         * them.
         */
        @GET("WebServers/User/PlatformIntoLogIns")
        suspend fun getPlatformLogins(
            @Query("version") versionName: String,
            @Query("sysversion") osVersion: String,
            @Query("phoneBrand", encoded = true) phoneBrand: String,
            @Query("phoneType", encoded = true) phoneType: String,
            @Query("device") deviceId: String
        ): EmptyBean

        @GET("WebServers/Task/TaskGetCoin")
        suspend fun getTaskCoin(@Query("taskid") taskId: String): SignInCoinModel

        @GET("WebServers/User/UserServiceInfo")
        suspend fun getServiceUpdate(): YlApiBean<ApiServiceUpdateModel>

        @GET("WebServers/bar/PropConfigList")
        suspend fun getGiftList(): GiftListModel

        @GET("WebServers/User/UserServiceUp")
        suspend fun upgradeUserService(): YlApiBean<Any>

        @GET("WebServers/User/HeInformation")
        suspend fun getUserInfo(@Query("touserid") userId: String): UsersModel

        /**
         * Here version is an Int, while PlatformIntoLogIns takes the version as a string name.
         */
        @GET("WebServers/Api/Info")
        suspend fun getAppConfig(
            @Query("version") version: Int,
            @Query("deviceid") deviceId: String
        ): YlApiBean<AppConfigModel>

        @GET("WebServers/Task/CheckInAddupWeek")
        suspend fun getSignInAddupWeek(): CheckWeekSignNumModel

        @GET("WebServers/User/UrlConfigList")
        suspend fun getUrlConfigList(@Query("language") language: String): YlApiBean<List<WebConfigUrlModel>>

        @GET("WebServers/Bar/TaskBar")
        suspend fun getTaskBar(): YlApiBean<RandomRoomModel>

        /**
         * Retrofit leaves a query out of the URL when its value is null, so any of the three
         * nullable fields may be skipped. barname and notice must already be percent-encoded.
         */
        @GET("WebServers/Bar/QuickCreateRoom")
        suspend fun createQuickRoom(
            @Query("barimage") barimage: String?,
            @Query("barname", encoded = true) barname: String?,
            @Query("notice", encoded = true) notice: String?,
            @Query("type") type: String
        ): QuickCreateRoomModel

        @GET("WebServers/User/UserInBar")
        suspend fun getUserInRoom(@Query("touserid") userId: String): UserInRoomModel

        @GET("WebServers/Task/SignInWhether")
        suspend fun getSignInStatus(): SignInWhetherModel

        @GET("WebServers/Task/SignIn")
        suspend fun signIn(): SignInModel

        /**
         * The leading slash makes this path resolve from the host root rather than under the base
         * URL's path. A null country code leaves that query out entirely.
         */
        @GET("/Webservers/Api/GetConfig")
        suspend fun getLoginConfig(
            @Query("SimCountryCode") simCountryCode: String?,
            @Query("DeviceCountryCode") deviceCountryCode: String?
        ): YlApiBean<LoginMethodConfigModel>

        @GET("WebServers/Messages/SearchRecommend")
        suspend fun getRecommendUsers(): YlApiBean<List<RecommendUserModel>>

        /**
         * isdaily goes out as an integer query and picks which task list the server returns.
         */
        @GET("WebServers/Task/TaskList")
        suspend fun getTaskList(@Query("isdaily") isDaily: Int): TaskModel
    }
}
