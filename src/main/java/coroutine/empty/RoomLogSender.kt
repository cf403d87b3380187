package coroutine.empty

import app.base2.ApiClient
import com.norrira.lite.app_base.AppBaseModule

/**
 * 上传房间曝光日志，返回接口结果。
 */
suspend fun RoomLogSender(logPayload: String) =
    AppBaseModule.uploadService.uploadRoomExposuresLog(
        log = logPayload,
        v = ApiClient.appVersionCode.toString(),
        p = "2"
    )
