/*
 * Declares the general user and shop endpoints served from ServerHosts.liteApiHosts: store
 * purchases and unit prices, VIP and room-lock pricing, crystal exchange and its log, pinned-post
 * bidding and purchase, badges, followers and visitors, privacy settings, reports, feedback links
 * and transaction history. ShopApi hands the ShopService interface to the ApiService base. Each
 * member is a suspend call returning a nullable model, often wrapped in YlApiBean. Most are GETs
 * carrying their arguments as query parameters, while reportRechargeError and setFriendMemoName
 * POST form-encoded fields instead.
 */
package app.api2

import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.TagListModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.users.model.AristocracyInfoListModel
import com.norrira.lite.users.model.BadgeItemModel
import com.norrira.lite.users.model.BadgeRankModel
import com.norrira.lite.users.model.BalanceModel
import com.norrira.lite.users.model.CrystalExchangeBalanceModel
import com.norrira.lite.users.model.CrystalExchangeModel
import com.norrira.lite.users.model.CrystalModel
import com.norrira.lite.users.model.FAQUrlModel
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.model.PinOnTopModel
import com.norrira.lite.users.model.PrivacyPermissionModel
import com.norrira.lite.users.model.PurchaseModel
import com.norrira.lite.users.model.RechargeDetailModel
import com.norrira.lite.users.model.ReportModel
import com.norrira.lite.users.model.RoomLockProductModel
import com.norrira.lite.users.model.RoomLockRemainingDaysModel
import com.norrira.lite.users.model.SelfGiftListModel
import com.norrira.lite.users.model.StoreCrystalProductModel
import com.norrira.lite.users.model.TaskToRoomModel
import com.norrira.lite.users.model.UserVipModel
import com.norrira.lite.users.model.VipPriceModel
import com.norrira.lite.users.model.VisitorsModel
import com.norrira.lite.users.model.WornBadgeModel
import app.base.error.ApiService
import app.base2.ServerHosts
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Three values are sent with encoded = true, which tells Retrofit to pass them through as given
 * without percent-encoding: the Errort field of reportRechargeError, the memoname field of
 * setFriendMemoName and the content query of submitReport. Callers must encode reserved characters
 * such as &, = or spaces themselves before passing these strings.
 */
class ShopApi : ApiService<ShopApi.ShopService>(ServerHosts.liteApiHosts, -1) {
    /**
     * Keep this in step with the ShopService type argument on the class line; both name the same
     * interface.
     */
    override fun getServiceClass(): Class<out ShopService> {
        return ShopService::class.java
    }

    /**
     * Several endpoints are shared. shopUserBuy (Int) and getUserVipInfo (String) both call
     * ShopUserBuy with waresid but parse different models. getVipPrice and getRoomLockProducts
     * both call ShopUnitPrice; the latter takes arbitrary keys through a QueryMap, where each
     * entry becomes one parameter, as updatePrivacy also does. Paging order is not uniform:
     * getSelfGiftList and getCrystalExchangeLog take pageSize before pageIndex, the others
     * pageIndex first. Key spelling also varies (pageindex, pageIndex, pagesize, pageSize, dtsort
     * versus datesort), so positional Int arguments are easy to swap unnoticed.
     */
    interface ShopService {
        /**
         * 商店购买，返回房间锁剩余天数
         * @param productId 商品id
         */
        @GET("WebServers/Shop/ShopUserBuy")
        suspend fun shopUserBuy(@Query("waresid")productId:Int): YlApiBean<RoomLockRemainingDaysModel>?


        /**
         * 领取任务奖励
         * @param taskId 任务id
         */
        @GET("WebServers/Task/TaskGetCoin")
        suspend fun claimTaskCoin(@Query("taskid") taskId: String): CrystalModel?

        /**
         * 钻石兑换列表
         */
        @GET("WebServers/Shop/crystalExchangelist")
        suspend fun getCrystalExchangeList(): YlApiBean<MutableList<StoreCrystalProductModel>>?

        /**
         * 关注
         * @param userId 关注用户ID
         * @param isFollow 关注或取消关注
         */
        @GET("WebServers/Messages/UserFollow")
        suspend fun followUser(
            @Query("fuserid") userId: String,
            @Query("type") isFollow: String
        ): EmptyBean?

        /**
         * 获取关注好友列表
         */
        @GET("WebServers/Messages/FriendMyList")
        suspend fun getFriendList(
            @Query("pageindex") pageIndex: Int,
            @Query("pagesize") pageSize: Int,
            @Query("dtsort") dataSort: String,
            @Query("type") type: String
        ): FollowerModel?

        /**
         * 用户隐私权限设置
         */
        @GET("WebServers/User/UserPrivacySlt")
        suspend fun getPrivacyPermission(): PrivacyPermissionModel?


        /**
         * 获取反馈等页面链接
         * @param type 链接类型
         */
        @GET("WebServers/Bar/FeedbackUrl")
        suspend fun getFeedbackUrls(
            @Query("urlType") type: Int
        ): YlApiBean<MutableList<FAQUrlModel>>?


        /**
         * 点击访客头像
         */
        @GET("Webservers/Messages/VisitorLogClick")
        suspend fun logVisitorClick(
            @Query("vid") vid: String
        ): EmptyBean?

        /**
         * 荣誉榜礼物列表
         * @param userId 个人用户ID
         * @param pageSize 查询条数
         * @param pageIndex 页码
         */
        @GET("WebServers/User/PropUserHonor")
        suspend fun getSelfGiftList(
            @Query("touserid") userId: String,
            @Query("pageSize") pageSize: Int,
            @Query("pageIndex") pageIndex: Int
        ): SelfGiftListModel?

        /**
         * 已佩戴的勋章列表
         */
        @GET("WebServers/Medal/UserMedalGetList")
        suspend fun getWornBadges(): YlApiBean<MutableList<WornBadgeModel>>?

        /**
         * 充值回调失败上报
         * @param errorMsg 错误信息
         * @param platform 平台
         * @param version 版本
         */
        @FormUrlEncoded
        @POST("WebServers/Recharge/RechargeErrort")
        suspend fun reportRechargeError(
            @Field(value = "Errort", encoded = true) errorMsg: String,
            @Field("p") platform: String,
            @Field("v") version: String
        ): Unit?

        /**
         * 置顶动态列表
         */
        @GET("WebServers/Shop/SetTopList")
        suspend fun getSetTopList(): PinOnTopModel?

        /**
         * 商店购买VIP
         */
        @GET("WebServers/Shop/ShopUserBuy")
        suspend fun getUserVipInfo(@Query("waresid") type: String): UserVipModel?

        /**
         * 编辑佩戴的勋章
         */
        @GET("WebServers/Medal/UserMedalEdit")
        suspend fun editUserMedal(@Query("medalstr") badges: String): EmptyBean?


        /**
         * 获取任务到房间轮盘的任务内容
         */
        @GET("WebServers/Bar/TaskBar")
        suspend fun getTaskToRoom(): TaskToRoomModel?

        /**
         * 获取指定vip等级和金额的模型
         * @param type 商品id
         * @param payType 支付类型
         * @param vipLevel 会员等级
         */
        @GET("WebServers/Shop/ShopUnitPrice")
        suspend fun getVipPrice(
            @Query("waresid") type: String,
            @Query("paytype") payType: String,
            @Query("viplevel") vipLevel: String
            ): VipPriceModel?

        /**
         * 徽章列表
         */
        @GET("WebServers/Medal/UserMedalList")
        suspend fun getUserMedalList(@Query("touserid") userId: String): BadgeItemModel?

        /**
         * 会员特权描述
         * @param shopId 商品ID
         */
        @GET("WebServers/User/VipPrivilege")
        suspend fun getVipPrivilege(@Query("shopid") shopId: String): YlApiBean<AristocracyInfoListModel>?


        /**
         * 修改备注
         * @param userId 用户ID
         * @param remark 备注
         * @param platform 平台
         * @param version 版本
         */
        @FormUrlEncoded
        @POST("WebServers/Messages/SetFriendMemoName")
        suspend fun setFriendMemoName(
            @Field("touserid") userId: String,
            @Field(value = "memoname", encoded = true) remark: String,
            @Field("p") platform: String,
            @Field("v") version: String,
        ): EmptyBean?

        /**
         * 购买置顶
         */
        @GET("WebServers/Shop/ShopPurchase")
        suspend fun getShopPurchase(@Query("shopid") shopId: String): PurchaseModel?


        /**
         * 更新隐私设置
         */
        @GET("WebServers/User/UserPrivacyupt")
        suspend fun updatePrivacy(@QueryMap map: Map<String, String>): EmptyBean?

        /**
         * 标签列表
         */
        @GET("WebServers/User/TagList")
        suspend fun getTagList(): TagListModel?

        /**
         * 举报
         */
        @GET("WebServers/User/Report")
        suspend fun submitReport(
            @Query("type") type: Int,
            @Query("sources") sources: Int,
            @Query("sourceid") sourceid: String,
            @Query("content", encoded = true) content: String
        ): ReportModel?

        /**
         * 交易明细
         * @param type 时间范围
         */
        @GET("WebServers/Recharge/TransactionDetails")
        suspend fun getTransactionDetails(
            @Query("pageIndex") pageIndex: Int,
            @Query("pagesize") pageSize: Int,
            @Query("type") type: Int
        ): YlApiBean<MutableList<RechargeDetailModel>>?

        /**
         *  房间锁价
         */
        @GET("WebServers/Shop/ShopUnitPrice")
        suspend fun getRoomLockProducts(@QueryMap map: Map<String, String>): YlApiBean<MutableList<RoomLockProductModel>>?

        /**
         * 访客列表
         * @param dataSort 排序方式
         */
        @GET("WebServers/Messages/UserVisitorList")
        suspend fun getVisitorList(
            @Query("pageindex") pageIndex: Int,
            @Query("pagesize") pageSize: Int,
            @Query("datesort") dataSort: String,
        ): VisitorsModel?

        @GET("WebServers/Medal/MedalRankTop")
        suspend fun getBadgeRank(): YlApiBean<MutableList<BadgeRankModel>>?

        @GET("WebServers/Shop/SetTopBid")
        suspend fun setTopBid(
            @Query("setTopId") id: String,
            @Query("price") price: String
        ): YlApiBean<BalanceModel>?

        @GET("WebServers/Shop/SetTopPurchase")
        suspend fun setTopPurchase(@Query("setTopId") id: String): YlApiBean<BalanceModel>?

        @GET("WebServers/Shop/CrystalExchangeLog")
        suspend fun getCrystalExchangeLog(
            @Query("pageSize") pageSize: Int,
            @Query("pageIndex") pageIndex: Int
        ): YlApiBean<MutableList<CrystalExchangeModel>>?

        @GET("WebServers/Shop/crystalExchange")
        suspend fun crystalExchange(@Query("exchangeId") exId: String, @Query("num") number: Int): CrystalExchangeBalanceModel?

    }
}
