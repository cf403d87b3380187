/*
 * Declares the account endpoints of the lite API as a Retrofit interface and ties it to the lite
 * API hosts through the ApiService base. Each suspend method is one HTTP call: GET methods put
 * their arguments in the query string, while methods marked FormUrlEncoded send them as a POST
 * form body. Many write calls also carry p and v fields, which callers must supply themselves.
 * Responses are parsed into the imported model types, with EmptyBean used where only success or
 * failure matters.
 */
package account.api

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.account.model.AccountConfirmInfo
import com.norrira.lite.account.model.ChangePwdModel
import com.norrira.lite.account.model.CheckBoundModel
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.ActiveLoginModel
import com.norrira.lite.app_base.model.CountryInfoJsonModel
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.model.UsersModel
import com.norrira.lite.app_base.model.YlApiBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Passes ServerHosts.liteApiHosts and -1 to the ApiService base; getServiceClass below must name
 * the same UserApi type given as the base's type argument.
 */
class UserAccountService :
    ApiService<UserAccountService.UserApi>(ServerHosts.liteApiHosts, -1) {

    /**
     * Retrofit turns each annotated suspend method into a request; a suspend call returns the
     * parsed body directly and throws when the response is unsuccessful or cannot be parsed, so
     * callers need their own exception handling.
     */
    interface UserApi {
        @FormUrlEncoded
        @POST("WebServers/User/UserSmRetrievePwd")
        suspend fun retrievePasswordBySms(
            @Field("phone") phone: String,
            @Field("password") password: String,
            @Field("code") code: String,
            @Field("p") p: String,
            @Field("v") v: String,
        ): EmptyBean

        @FormUrlEncoded
        @POST("Webservers/User/ActivateAccount")
        suspend fun activateAccount(
            @Field("userid") userId: Long,
            @Field("token") token: String,
            @Field("p") p: String,
            @Field("v") v: String
        ): ActiveLoginModel


        /**
         * Sends no p or v values, unlike the form-encoded POST calls, and both values travel in
         * the URL query.
         */
        @GET("WebServers/User/PhoneChange")
        suspend fun changePhone(
            @Query("phone") newPhone: String,
            @Query("code") verifyCode: String,
        ): EmptyBean

        @GET("WebServers/User/UserPasswordEdit")
        suspend fun editPassword(
            @Query("oldpwd") oldPwd: String, @Query("newpwd") newPwd: String
        ): ChangePwdModel

        /**
         * Shares its path with bindThirdAccount below; this variant posts accounts, password and
         * code with an Int channel, while the other posts an access token with a String channel,
         * so the two differ only in the form fields sent.
         */
        @FormUrlEncoded
        @POST("WebServers/User/UserBindingAccount")
        suspend fun bindAccountByPhone(
            @Field("accounts") accounts: String,
            @Field("password") password: String,
            @Field("code") code: String,
            @Field("channel") channel: Int,
            @Field("uniqueid") deviceId: String,
            @Field("p") p: String,
            @Field("v") v: String
        ): EmptyBean

        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * segment of the base URL, unlike the relative paths elsewhere.
         */
        @GET("/Webservers/Api/GetCountry")
        suspend fun getCountries(@Query("source") source: Int): YlApiBean<CountryInfoJsonModel>

        @GET("WebServers/User/FbLogin")
        suspend fun loginWithFacebook(
            @Query("deviceid") deviceId: String,
            @Query("accesstoken") accessToken: String,
            @Query("country") country: String
        ): LoginModel

        /**
         * isoCode is nullable, and Retrofit leaves a null query value out of the URL entirely; the
         * same holds for checkPhoneRegistered and getUserInfo.
         */
        @GET("WebServers/User/SendPhoneCode")
        suspend fun sendPhoneCode(
            @Query("phone") phone: String,
            @Query("countrycode") countryCode: String,
            @Query("type") type: String,
            @Query("channel") channel: String,
            @Query("deviceid") deviceId: String,
            @Query("sign") sign: String,
            @Query("isoCode") isoCode: String?,
            @Query("source") source: Int
        ): EmptyBean

        @GET("WebServers/User/UserSmRegister")
        suspend fun registerByPhone(
            @Query("phone") phone: String,
            @Query("password") password: String,
            @Query("code") code: String,
            @Query("deviceid") deviceId: String,
            @Query("country") country: String
        ): LoginModel

        @GET("WebServers/User/CheckPhoneRegister")
        suspend fun checkPhoneRegistered(
            @Query("phone") phone: String,
            @Query("countrycode") countryCode: String,
            @Query("isoCode") isoCode: String?,
            @Query("source") source: Int
        ): EmptyBean

        /**
         * Retrofit omits null form fields, so authTokenSecret and the two country codes are simply
         * absent from the body when null.
         */
        @FormUrlEncoded
        @POST("Webservers/User/UserUnBindingThirdAccount")
        suspend fun unbindThirdAccount(
            @Field("channel") channel: Int,
            @Field("authToken") authToken: String,
            @Field("authTokenSecret") authTokenSecret: String?,
            @Field("simCountryCode") simCountryCode: String?,
            @Field("deviceCountryCode") deviceCountryCode: String?,
            @Field("p") p: String,
            @Field("v") v: String
        ): EmptyBean

        @FormUrlEncoded
        @POST("WebServers/User/UserBindingAccount")
        suspend fun bindThirdAccount(
            @Field("accesstoken") accessToken: String,
            @Field("channel") channel: String,
            @Field("uniqueid") deviceId: String,
            @Field("p") p: String,
            @Field("v") v: String
        ): EmptyBean

        @FormUrlEncoded
        @POST("WebServers/User/VerifyThirdAccount")
        suspend fun verifyThirdAccount(
            @Field("userid") userId: String,
            @Field("token") token: String,
            @Field("type") type: String,
            @Field("AccessToken") accessToken: String,
            @Field("p") p: String,
            @Field("v") v: String
        ): YlApiBean<String>

        @FormUrlEncoded
        @POST("WebServers/User/UserLogin")
        suspend fun loginByAccount(
            @Field("account") account: String,
            @Field("password") password: String,
            @Field("deviceid") deviceId: String,
            @Field("sourcesType") sourcesType: String,
            @Field("areaId") areaId: String,
            @Field("p") p: String,
            @Field("v") v: String
        ): LoginModel

        /**
         * Takes no arguments, so no user id or token is passed in this call's parameters; the same
         * is true of checkUserBinding.
         */
        @GET("Webservers/User/CancelConfirmation")
        suspend fun cancelConfirmation(): YlApiBean<AccountConfirmInfo>


        @GET("WebServers/User/UserBindingCheck")
        suspend fun checkUserBinding(): CheckBoundModel


        @GET("WebServers/User/UserInformation")
        suspend fun getUserInfo(
            @Query("SimCountryCode") simCountryCode: String?,
            @Query("DeviceCountryCode") deviceCountryCode: String?
        ): UsersModel

        @FormUrlEncoded
        @POST("Webservers/User/CancelAccount")
        suspend fun cancelAccount(
            @Field("token") token: String,
            @Field("reasonType") reasonType: Int,
            @Field("p") p: String,
            @Field("v") v: String
        ): YlApiBean<String>

        @GET("WebServers/User/VerCode")
        suspend fun verifyCode(
            @Query("phone") phone: String,
            @Query("code") code: String,
            @Query("type") type: String
        ): EmptyBean
    }

    /**
     * Returns the Java class object of UserApi, the interface named as ApiService's type argument.
     */
    override fun getServiceClass() = UserApi::class.java

}
