/*
 * Declares the payment-host endpoints for recharging: fetching shop and coin recharge
 * configurations, creating coin and shop orders, and reporting completed Android purchases back
 * with their order id, product id and purchase token. RechargeApi binds the RechargeService
 * interface to ServerHosts.litePayHosts through the generic ApiService base. Every call is a
 * suspend GET that sends its arguments as query parameters and has a nullable response type.
 */
package app.api2

import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.users.model.RechargeCoinModel
import com.norrira.lite.users.model.RechargeModel
import com.norrira.lite.users.model.SubscriptionInfoModel
import com.norrira.lite.users.model.SubscriptionOrderModel
import app.base.error.ApiService
import app.base2.ServerHosts
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both constructor arguments go straight to ApiService unchanged. ShopApi passes the same -1 but
 * targets liteApiHosts instead of the pay host list.
 */
class RechargeApi : ApiService<RechargeApi.RechargeService>(ServerHosts.litePayHosts, -1) {
    /**
     * Returns the interface class that matches the ApiService type argument, so the two must
     * change together.
     */
    override fun getServiceClass(): Class<out RechargeService> {
        return RechargeService::class.java
    }

    interface RechargeService {
        /**
         * 充值商店配置列表
         */
        @GET("WebServers/Recharge/RechargeShopConfigList")
        suspend fun getRechargeShopConfig(
            @Query("waresid") waresId:String,
            @Query("sources") sources:String,
        ): SubscriptionInfoModel?
        /**
         * 生成充值订单
         * @param amount 充值金额
         * @param sku 商品id
         */
        @GET("WebServers/Recharge/RechargeCoinOrder")
        suspend fun getRechargeCoinOrder(
            @Query("amount") amount:String,
            @Query("iden") id:String,
            @Query("sku") sku:String,
            @Query("sign") sign:String,
        ): YlApiBean<String>?
        /**
         * 商店充值回调
         * @param orderId 订单id
         * @param sku 商品id
         * @param purchaseToken 订单token
         * @param sign 签名
         */
        @GET("WebServers/Recharge/RechargeShopAndroid")
        suspend fun rechargeShopAndroid(
            @Query("orderid") orderId:String,
            @Query("productid") sku:String,
            @Query("purchasetoken") purchaseToken:String,
            @Query("sign") sign:String,
        ): EmptyBean?
        /**
         * 钻石充值回调
         * @param orderId 订单id
         * @param productId 商品id
         * @param purchaseToken 订单token
         * @param sign 签名
         */
        @GET("WebServers/Recharge/RechargeCoinAndroid")
        suspend fun rechargeCoinAndroid(
            @Query("orderid") orderId: String,
            @Query("productid") productId: String,
            @Query("purchasetoken") purchaseToken: String,
            @Query("sign") sign: String,
        ): YlApiBean<RechargeCoinModel>?
        /**
         * 钻石配置列表
         */
        @GET("WebServers/Recharge/RechargeConfigList")
        suspend fun getRechargeConfig(@Query("sources") sources:String): RechargeModel?
        /**
         * 商店充值订单
         * @param productId 商品id
         * @param amount 充值金额
         */
        @GET("WebServers/Recharge/RechargeShopOrder")
        suspend fun rechargeShopOrder(
            @Query("shopid") productId:String,
            @Query("amount") amount:String,
            @Query("iden") id:String,
            @Query("sign") sign:String,
            @Query("subscribeUpt") isFirstSubscribe:Int,
        ): YlApiBean<SubscriptionOrderModel>?
    }
}
