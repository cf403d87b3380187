/*
 * Handles the result of a quick room creation request that `UniqueRoomIDWebPage` observes. On
 * success it turns the returned room data into a `RoomInfoModel` and opens it through the page's
 * hosting activity. It then writes an enter-room record to the log as JSON, hands the room to the
 * main service and reloads the web view. On failure the API error goes to `ServerErrorHandler`.
 * All UI work goes through `page.activity`, which the page's bridge sets before this observer is
 * registered.
 */
package com.norrira.lite.users.view.web_page

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.norrira.lite.app_base.model.QuickCreateRoomModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.users.log.LogEnterRoom

import app.account.AppServices
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import app.common.util.JsonUtil
import app.moderation.ServerErrorHandler

class RoomCreateObserver(
    private val page: UniqueRoomIDWebPage,
    private val barImage: String?,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Any value that is not an `ApiResult` throws a `ClassCastException` here.
        val result = value as ApiResult<*>
        if (result.isSuccess) {
            // A successful result with a null model or null `data` does nothing.
            val res=result.data as QuickCreateRoomModel?
            res?.data?.let { data ->
                val room = RoomInfoModel(
                    barid = data.roomid,
                    barname = data.name,
                    barlevel = data.level,
                    roomserverip = data.roomserverip
                )
                // A null head image is stored as an empty string.
                room.barimage = barImage.orEmpty()
                // If the page has no activity, the room is not opened, but the log and `enterRoom`
                // steps still run.
                page.activity?.openRoom(page.activity!!, room)
                val me = AppServices.accountService.getUserId()
                val logEnterRoom = LogEnterRoom(
                    me,
                    data.roomid,
                    "6",
                    "",
                    System.currentTimeMillis().toString(),
                    null
                )
                val logJson = JsonUtil.toJson(LogEnterRoom::class.java, logEnterRoom)
                // The log line is written inside `launchWhenStarted`, with empty handlers in both
                // of the first two slots.
                launchWhenStarted({}, {}, block =  {
                    LogUtils.w(null, logJson)
                })


                AppServices.mainService.enterRoom(room)
                page.activity?.binding?.webView?.reload()
            }

        } else {
            // Errors are reported only while the page still has an activity.
            page.activity?.let {
                ServerErrorHandler.handleError(it, result.apiError)
            }
        }
    }
}
