/*
 * Buffers positive voice volume readings as timestamp_volume strings and uploads them in one
 * batch. The upload happens either 60 seconds after the first buffered reading or when flushNow is
 * called. The shared object holds the room id taken from the first reading, the pending list and
 * the timer job.
 */
package room.voicelog

import app.account.AppServices
import app.base.error.launchWhenStarted
import app.base2.ApiClient
import app.common.util.JsonUtil.toJson2
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.room.log.RoomVoiceModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object VoiceLogBuffer {
    var roomId: Long = 0L
    var pendingLogs = ArrayList<String>()
    var job: Job? = null

    fun addVoiceLog(volume: Int, barId: Long) {
        if (volume <= 0) return
        // Only the first reading after a flush sets roomId. Later barId values are ignored until
        // flushLogs resets roomId to 0.
        if (roomId == 0L) roomId = barId
        pendingLogs.add("${System.currentTimeMillis()}_${volume}")
        if (job == null) {
            job = MainScope().launch {
                delay(60_000L)
                flushLogs()
            }
        }
    }

    fun flushNow() {
        job?.cancel()
        job = null
        if (pendingLogs.isNotEmpty()) {
            MainScope().launch { flushLogs() }
        }
    }

    fun flushLogs() {
        if (pendingLogs.isEmpty()) return
        val logData = RoomVoiceModule().also {
            it.roomId = roomId
            it.timeVoice = pendingLogs
            it.userId = AppServices.accountService.getUserId()
            it.logTime = System.currentTimeMillis()
        }
        // The list is replaced rather than cleared because logData still references the old list,
        // which toJson2 serializes on the next line.
        pendingLogs = ArrayList()
        roomId = 0L
        val jsonData = toJson2(RoomVoiceModule::class.java, logData)
        launchWhenStarted {
            AppBaseModule.uploadService.uploadUserVoicesLog(
                jsonData,
                ApiClient.appVersionCode.toString(),
                "2"
            )
        }
        job = null
    }
}
