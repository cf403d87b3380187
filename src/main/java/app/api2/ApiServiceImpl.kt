/*
 * Describes profile endpoints on the lite API hosts as a Retrofit interface and hands that
 * interface to the ApiService base through getServiceClass. Profile updates go through
 * UserServiceHelper, which fills in the platform and version fields. The region lookup takes those
 * fields from its caller.
 */
package app.api2

import app.base.error.ApiService
import app.base2.ApiClient
import app.base2.ServerHosts
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.YlApiBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class ApiServiceImpl :
    ApiService<ApiServiceImpl.ProfileUpdateApi>(ServerHosts.liteApiHosts, -1) {
    interface ProfileUpdateApi {
        object UserServiceHelper {
            /**
             * The platform is always sent as "2" and the version as the app version code in
             * decimal, so callers supply only identity and the changed fields.
             */
            suspend fun updateUserInfo(
                service: ProfileUpdateApi,
                userId: String,
                userToken: String,
                params: LinkedHashMap<String, String>,
            ): EmptyBean? {
                return service.updateUserInfo(
                    userId = userId,
                    token = userToken,
                    info = params,
                    platform = "2",
                    version = ApiClient.appVersionCode.toString(),
                )
            }
        }

        @FormUrlEncoded
        @POST("WebServers/User/UserInformationEdit")
        suspend fun updateUserInfo(
            @Field("userid") userId: String,
            @Field("token") token: String,
            @FieldMap(encoded = true) info: Map<String, String>,
            @Field("p") platform: String,
            @Field("v") version: String,
        ): EmptyBean?

        @GET("WebServers/User/UserRegionInfo")
        suspend fun getRegionInfo(
            @Query("country") country: String,
            @Query("userid") userid: String,
            @Query("token") token: String,
            @Query("p") platform: String,
            @Query("v") version: String,
        ): YlApiBean<Array<String>>?
    }

    override fun getServiceClass(): Class<out ProfileUpdateApi> {
        return ProfileUpdateApi::class.java
    }
}
