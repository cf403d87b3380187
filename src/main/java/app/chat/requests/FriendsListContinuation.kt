package app.chat.requests

import app.bar.api.MessageApiService.MessageRetrofitApi
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.chat.ChatModule

/**
 * Fetches the list of user companions (friends) from the server.
 *
 * This function retrieves the user's companions with pagination support.
 *
 * @param pageIndex The page number to fetch.
 * @param pageSize The number of items per page.
 * @param timeStr Timestamp sent as the `timestr` query value.
 * @return The server's response wrapping the list of [FriendsList] objects.
 */
suspend fun fetchCompanionsList(
    pageIndex: Int,
    pageSize: Int,
    timeStr: Long
): YlApiBean<List<FriendsList>>? {
    // Throws ClassCastException if the lazy service is not a MessageRetrofitApi.
    val api = ChatModule.serviceLazy.value as MessageRetrofitApi
    // Arguments go out as the pageindex, pagesize and timestr query values; the result may be
    // null.
    return api.getCompanionsList(pageIndex, pageSize, timeStr)
}
