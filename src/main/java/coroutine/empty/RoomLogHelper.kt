/*
 * Builds and uploads room list logs, one for entering a room and one for exposure. Both read the
 * rows currently visible in a RecyclerView, join their barid values with "_" and their unique
 * non-empty sessionId values with ",", and add the current time in milliseconds. Each payload is
 * serialized to JSON and uploaded inside launchWhenStarted with empty success and failure
 * callbacks. Enter logs go through uploadNetworkLog, and exposure logs go through RoomLogSender.
 */
package coroutine.empty

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AppServices
import app.base.error.launchWhenStarted
import app.base2.ApiClient
import app.common.util.toJson
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.log.LogEnterRoom
import com.norrira.lite.main.log.LogRoomExposure

/**
 * 收集房间列表中非空的 sessionId（去重、保持顺序），没有则返回 null。
 */
fun collectSessionIds(result: List<RoomInfoModel>?): List<String>?{
    // A linked set drops duplicates but keeps first-seen order, so ids a, b, a yield [a, b].
    val set = linkedSetOf<String>()
    result?.forEach { item ->
        item.sessionId?.takeIf { it.isNotEmpty() }?.let { set.add(it) }
    }
    // Returns null instead of an empty list, so the logs carry a null sessionId rather than an
    // empty string.
    return set.takeIf { it.isNotEmpty() }?.toList()
}

/**
 * 获取 RecyclerView 当前可见 item 对应的房间子列表。
 */
fun getVisibleRooms(
    recyclerView: RecyclerView,
    result: List<RoomInfoModel>
): List<RoomInfoModel>? {
    if (result.isEmpty()) return null
    var firstPos = Int.MIN_VALUE
    var lastPos = Int.MIN_VALUE
    val lm = recyclerView.layoutManager
    // Only a LinearLayoutManager or one of its subclasses supplies positions; any other manager,
    // or none, keeps the sentinel and the method returns null.
    val visibleRange = if (lm is LinearLayoutManager) {
        val f = lm.findFirstVisibleItemPosition()
        val l = lm.findLastVisibleItemPosition()
        f to l
    } else null
    if (visibleRange != null)  {
        firstPos = visibleRange.first
        lastPos = visibleRange.second
    }
    if (firstPos == Int.MIN_VALUE || lastPos == Int.MIN_VALUE) return null

    // Clamps positions to the data size so subList cannot go out of bounds: with 3 items, first 5
    // and last 7 give start 2 and end 3, which is the last row only.
    val start = firstPos.coerceAtLeast(0).coerceAtMost(result.size - 1)
    val end = lastPos.coerceAtLeast(start).coerceAtMost(result.size)
    return result.subList(start, end)
}


/**
 * 进房日志的接口调用逻辑
 */
fun enterRoomLog(
    userId: String,
    roomId: String,
    roomCategory: MainService.RoomCategory,
    barIds: List<String>?,
    sessionIds: List<String>?
) {
    // A null barIds becomes an empty string, while a null sessionIds stays null in the JSON.
    val barIdsParam = barIds?.joinToString(separator = "_").orEmpty()
    val sessionIdsParam = sessionIds?.joinToString(separator = ",")
    val time = System.currentTimeMillis().toString()

    val json = LogEnterRoom(
        userId = userId,
        roomId = roomId,
        sourcePage = roomCategory.value,
        expoList = barIdsParam,
        expoTime = time,
        sessionId = sessionIdsParam
    ).toJson()

    // 成功与失败回调均不做处理
    launchWhenStarted(
        { },
        { },
        block = {
            AppBaseModule.uploadService.uploadNetworkLog(ApiClient.appVersionCode.toString(), "2", json)
        }
    )
}

/**
 * 上报进房日志
 */
fun reportEnterRoom(
    roomId: String,
    recyclerView: RecyclerView,
    data: List<RoomInfoModel>,
    roomCategory: MainService.RoomCategory
) {
    val enterUserId = AppServices.accountService.getUserId()
    val visibleRooms = getVisibleRooms(recyclerView, data)
    // When no visible rooms are found, barIds is null and the log is still sent with an empty
    // expoList.
    val barIds = visibleRooms?.map { it.barid }
    val sessionIds = collectSessionIds(visibleRooms)
    enterRoomLog(
        userId = enterUserId,
        roomId = roomId,
        roomCategory = roomCategory,
        barIds = barIds,
        sessionIds = sessionIds
    )
}

/**
 * 上报曝光日志（参数：列表、列表数据、RoomCategory类型）
 */
fun reportExposure(
    recyclerView: RecyclerView,
    data: List<RoomInfoModel>,
    roomCategory: MainService.RoomCategory
) {
    // Empty data skips the upload entirely, whereas reportEnterRoom still uploads in that case.
    if (data.isEmpty()) return
    val userId = AppServices.accountService.getUserId()
    val visibleRooms = getVisibleRooms(recyclerView, data)
    val barIds = visibleRooms?.map { it.barid }
    val sessionIds = collectSessionIds(visibleRooms)
    val barIdsParam = barIds?.joinToString(separator = "_").orEmpty()
    val sessionIdsParam = sessionIds?.joinToString(separator = ",")
    val time = System.currentTimeMillis().toString()
    val json = LogRoomExposure(
        userId = userId,
        expoSource = roomCategory.value,
        expoList = barIdsParam,
        expoTime = time,
        sessionId = sessionIdsParam
    ).toJson()

    // 成功与失败回调均不做处理
    launchWhenStarted(
        { },
        { },
        block = { RoomLogSender(json) }
    )
}
