/*
 * Declares the Retrofit endpoints for room data (room info, tags, edits, contribution lists, level
 * experience and upgrades, activities, following, member pages and red packets) and binds them to
 * the lite API hosts through the ApiService base class. Every call is a suspend function that
 * returns a nullable model, so callers run it inside a coroutine and must handle a null result.
 * Four edit calls share the form-encoded BarInfoEidt endpoint. Each one posts barid, p and v plus
 * its own single field.
 */
package app.room.stub

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.room.model.ContributionMode
import com.norrira.lite.room.model.RoomMemberList
import com.norrira.lite.room.model.RoomTag
import com.norrira.lite.room.model.data_model.FollowRoomBean
import com.norrira.lite.room.model.data_model.RedPacketHistoryListModel
import com.norrira.lite.room.model.data_model.RedPacketPrepareListModel
import com.norrira.lite.room.model.data_model.RedPacketRecordListModel
import com.norrira.lite.room.model.data_model.RoomActivityModel
import com.norrira.lite.room.model.data_model.RoomExperienceModel
import com.norrira.lite.room.model.data_model.RoomInfoWeb
import com.norrira.lite.room.model.data_model.UpgradeResultModel
import com.norrira.lite.room.model.data_model.UpgradeRoomModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Extends ApiService with the lite API host list and -1, typed over RoomApi, so the base class
 * works with the interface declared below.
 */
class RoomApiService : ApiService<RoomApiService.RoomApi>(ServerHosts.liteApiHosts, -1) {

    /**
     * Returns RoomApi's class to match the ApiService type argument. If this named a different
     * interface, it would not match the RoomApi type this class is declared over.
     */
    override fun getServiceClass(): Class<out RoomApi> = RoomApi::class.java

    /**
     * Paths and parameter names such as barid, pageindex and paindex are sent exactly as written,
     * including the mixed case of Bar and bar in the paths. Fields marked encoded = true (barname
     * and remark) are not URL-encoded by Retrofit, so callers must pass text that is already
     * encoded. In getRedPacketRanking, the Kotlin parameter totalPeople is sent as pagesize.
     */
    interface RoomApi {

        /**
         * Retrofit leaves null query values out, so a null roomId sends the request with no barid
         * parameter. Unlike the calls that wrap their result in YlApiBean, this one returns
         * RoomInfoWeb directly.
         */
        @GET("WebServers/Bar/RoomInfo")
        suspend fun getRoomInfo(@Query("barid") roomId: Long?): RoomInfoWeb?

        @GET("WebServers/Bar/BarLables")
        suspend fun getRoomTags(): YlApiBean<List<RoomTag>>?

        @FormUrlEncoded
        @POST("WebServers/Bar/BarInfoEidt")
        suspend fun editRoomTag(
            @Field("barid") roomId: Long,
            @Field("labelid") tagId: Int,
            @Field("p") platform: String,
            @Field("v") version: String
        ): YlApiBean<String>?

        @FormUrlEncoded
        @POST("WebServers/Bar/BarInfoEidt")
        suspend fun editRoomPassword(
            @Field("barid") barid: String,
            @Field("roompassword") roompassword: String,
            @Field("p") platform: String,
            @Field("v") version: String
        ): YlApiBean<String>?

        @FormUrlEncoded
        @POST("WebServers/Bar/BarInfoEidt")
        suspend fun editRoomDues(
            @Field("dues") dues: String,
            @Field("barid") barId: String,
            @Field("p") platform: String,
            @Field("v") version: String
        ): YlApiBean<String>?

        @FormUrlEncoded
        @POST("WebServers/Bar/BarInfoEidt")
        suspend fun editRoomName(
            @Field("barid") roomId: Long,
            @Field("barname", encoded = true) roomName: String,
            @Field("p") platform: String,
            @Field("v") version: String
        ): EmptyBean?

        @GET("WebServers/Bar/SingleBarlist")
        suspend fun getContributionList(
            @Query("barid") roomId: Long,
            @Query("type") type: String
        ): ContributionMode?

        @GET("WebServers/Bar/BarLevelProgress")
        suspend fun getRoomExperience(
            @Query("barid") roomId: String
        ): RoomExperienceModel?

        @GET("WebServers/Bar/BarUpgradeBarBefore")
        suspend fun fetchUpgradeBefore(@Query("barid") roomId: Long): UpgradeRoomModel?

        @GET("WebServers/Bar/BarUpgradeBar")
        suspend fun upgradeRoom(@Query("barid") roomId: Long, @Query("type") type: String): UpgradeResultModel?

        @GET("WebServers/Messages/ActivityList")
        suspend fun getRoomActivities(@Query("region") region: String, @Query("s") room: String): RoomActivityModel?


        @GET("WebServers/Bar/BarFollow")
        suspend fun followRoom(
            @Query("barid") roomId: Long,
            @Query("type") currentFollow: Int
        ): FollowRoomBean?

        /**
         * 获取房间成员列表
         * @param roomId 房间ID
         * @param pageIndex 页码
         */
        @GET("WebServers/Bar/BarMemberlist")
        suspend fun getRoomMembers(
            @Query("barid") roomId: Long,
            @Query("pageindex") pageIndex: String,
            @Query("pagesize") pagesize: Int
        ): RoomMemberList?

        // ==================== 红包相关接口 ====================

        /**
         * 发送房间红包
         * @param roomId 房间ID
         * @param totalMoney 红包总金额
         * @param totalPeople 红包人数
         * @param remark 备注
         */
        @GET("WebServers/bar/SendRedPaper")
        suspend fun sendRedPacket(
            @Query("barid") roomId: Long,
            @Query("totalmoney") totalMoney: String,
            @Query("totalpeople") totalPeople: String,
            @Query("remark", encoded = true) remark: String
        ): RedPacketPrepareListModel?

        /**
         * 抢红包
         * @param redid 红包ID
         */
        @GET("WebServers/Bar/GetRedPaper")
        suspend fun getRedPacket(
            @Query("redid") redid: String
        ): RedPacketRecordListModel?

        /**
         * 获取红包抢购记录
         * @param redid 红包ID
         */
        @GET("WebServers/bar/RedPaperGetCheck")
        suspend fun checkRedPacket(
            @Query("redid") redid: String
        ): RedPacketRecordListModel?

        /**
         * 获取红包领取记录
         * @param redid 红包ID
         */
        @GET("WebServers/bar/RedPaperGetlist")
        suspend fun getRedPacketRecords(
            @Query("redid") redid: String
        ): RedPacketRecordListModel?

        /**
         * 获取红包排行榜
         * @param type 类型
         * @param paindex 页码
         * @param totalPeople 每页数量
         */
        @GET("WebServers/Bar/RedPaperRankList")
        suspend fun getRedPacketRanking(
            @Query("type") type: String,
            @Query("paindex") paindex: String,
            @Query("pagesize") totalPeople: String
        ): RedPacketHistoryListModel?
    }
}
