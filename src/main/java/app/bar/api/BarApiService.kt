/*
 * Declares the GET endpoints of the bar (room) backend as a Retrofit interface and binds them to
 * ServerHosts.liteApiHosts through the ApiService base class. Callers obtain the interface and
 * call its suspend methods from a coroutine. Each call sends its arguments as query parameters and
 * yields the parsed response body, typed as nullable. List endpoints wrap their rows in YlApiBean,
 * while the follow, ranking and country calls use their own response models.
 */
package app.bar.api

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.app_base.model.BannerInfoModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.main.model.CategoryModel
import com.norrira.lite.main.model.CountryTagModel
import com.norrira.lite.main.model.TopExploreModel
import com.norrira.lite.main.model.TopRankModel
import retrofit2.http.GET
import retrofit2.http.Query

class BarApiService : ApiService<BarApiService.BarRetrofitApi>(
    ServerHosts.liteApiHosts,
    -1
) {

    /**
     * Supplies the interface class named by the generic ApiService parameter, so the endpoints
     * below are the ones this service exposes.
     */
    override fun getServiceClass(): Class<out BarRetrofitApi> {
        return BarRetrofitApi::class.java
    }

    interface BarRetrofitApi {
        /**
         * Page indexes are Strings here and in getBarHomePage but an Int in getJoinedBars; either
         * way the value is written into the query as text.
         */
        @GET("WebServers/Bar/BarHomeNew")
        suspend fun getHomeRooms(
                                   @Query("pageindex") pageIndex: String,
                                   @Query("pagesize") pagesize: Int
        ): YlApiBean<List<RoomInfoModel>>?

        @GET("WebServers/Bar/BarFollow")
        suspend fun followBar(
                     @Query("barid") roomId: Long,
                     @Query("type") currentFollow: Int
        ): EmptyBean?

        @GET("WebServers/rankinglist/RankingList")
        suspend fun getRankingList(
            @Query("str") rankType: String,
            @Query("type") dataType: String
        ): TopRankModel?

        @GET("WebServers/Bar/CountryHotSort")
        suspend fun getHotCountries(
            @Query("sort") sort: String
        ): CountryTagModel?

        @GET("WebServers/Bar/Banner")
        suspend fun getBanners(
        ): YlApiBean<List<BannerInfoModel>>?

        @GET("WebServers/Bar/SearchBarRecommend")
        suspend fun getSearchRecommendBars(
        ): YlApiBean<List<RoomInfoModel>>?

        @GET("WebServers/Bar/BarHomePage")
        suspend fun getBarHomePage(
            @Query("pageindex") pageIndex: String,
            @Query("labelId") labelId: String,
            @Query("countryId") countryId: String,
            @Query("pagesize") pagesize: Int
        ): YlApiBean<List<RoomInfoModel>>?

        @GET("WebServers/Bar/BarOneKeyFollow")
        suspend fun followBarsOneKey(
            @Query("barids") barids: String,
        ): YlApiBean<List<String>>?

        @GET("WebServers/RankingList/RankingTopAll")
        suspend fun getTopRankingAll(): TopExploreModel?

        @GET("WebServers/Messages/BarInListME")
        suspend fun getJoinedBars(
            @Query("touserid") userId: String,
            @Query("pageindex") index: Int,
            @Query("pagesize") pagesize: Int): YlApiBean<List<RoomInfoModel>>?


        @GET("WebServers/Bar/RecommendedAttention")
        suspend fun getRecommendedAttention(@Query("pagesize") pagesize: Int): YlApiBean<List<RoomInfoModel>>?

        @GET("WebServers/Bar/PersonalBar")
        suspend fun getPersonalBars(@Query("touserid") userId: String): YlApiBean<List<RoomInfoModel>>?

        @GET("WebServers/Bar/BarLables")
        suspend fun getBarLabels(): YlApiBean<List<CategoryModel>>?
    }

}
