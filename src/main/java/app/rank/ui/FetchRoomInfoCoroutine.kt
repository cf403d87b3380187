package app.rank.ui

import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.MainModule

/** 以房间的 barid 调用 MainModule 服务接口，第二个参数固定为 0 */
suspend fun fetchRoomInfo(roomModel: RoomInfoModel): Any? =
    MainModule.serviceLazy.followBar(roomModel.barid.toLong(), 0)
