/*
 * Declares paged user and room searches on the search hosts. Both take the same search, pageindex
 * and pagesize queries and return their results as YlApiBean lists.
 */
package app.api

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.SearchUserModel
import com.norrira.lite.app_base.model.YlApiBean
import retrofit2.http.GET
import retrofit2.http.Query

class SearchService : ApiService<SearchService.SearchApi>(ServerHosts.liteSearchHosts, -1) {

    override fun getServiceClass(): Class<SearchApi> = SearchApi::class.java

    interface SearchApi {
        /**
         * Because search is marked encoded, Retrofit inserts the text unchanged, so the caller
         * must percent-encode it first, spaces and non-ASCII characters included.
         */
        @GET("WebServers/Messages/UserSearch")
        suspend fun searchUsers(
            @Query("search", encoded = true) searchStr: String,
            @Query("pageindex") pageindex: String,
            @Query("pagesize") pageSize: Int
        ): YlApiBean<List<SearchUserModel>>

        @GET("WebServers/Bar/BarSearch")
        suspend fun searchRooms(
            @Query("search", encoded = true) searchStr: String,
            @Query("pageindex") pageindex: String,
            @Query("pagesize") pageSize: Int
        ): YlApiBean<List<RoomInfoModel>>
    }
}
