/*
 * Declares one GET that asks the lite API hosts for a room's server address, sending the room id
 * as the roomid query and decoding the reply into RoomServerIpModel.
 */
package app.api

import app.base.error.ApiService
import app.base2.ServerHosts
import com.norrira.lite.app_base.model.RoomServerIpModel
import retrofit2.http.GET
import retrofit2.http.Query

class RoomServerIpService : ApiService<RoomServerIpService.RoomServerIpApi>(ServerHosts.liteApiHosts, -1) {

    override fun getServiceClass(): Class<RoomServerIpApi> = RoomServerIpApi::class.java

    interface RoomServerIpApi {
        @GET("WebServers/Bar/BarGetServerIP")
        suspend fun getRoomServerIp(@Query("roomid") roomId: String): RoomServerIpModel
    }
}
