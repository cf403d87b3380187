/*
 * A foreground service that holds a room's socket connection and audio controller while the user
 * is in a room. onCreate posts the notification, publishes the socket manager through
 * RoomServiceHolder, builds the audio controller and subscribes eventObserver to two bus keys, and
 * onDestroy undoes these. changeServer is the entry point. When the model lacks an address,
 * requestServerIp fetches one and calls changeServer again. Otherwise the socket is pointed at the
 * address, audio is restarted and room info is posted. The first callback given to the socket
 * manager calls loginRoom, which sends the packed login JSON.
 */
package com.norrira.lite.room.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.Observer
import app.audio.AudioController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.YLApp
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.RoomLoginModel
import app.common.util.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.room.link.RoomSocketManager
import app.log.Logger
import app.base.error.launchWhenStarted
import app.base.util.NotificationHelper
import app.player.MusicPlayerManager
import app.protocol.YlPacketCodec
import app.log3.FLogger
import res.DrawableIds
import app.res4.StringResources
import app.account.AppServices
import ui.TagClickHandler
import app.ui3.getString2 as getString
import app.ui3.toLongOrDefault
import room.voicelog.VoiceLogBuffer

class RoomService : Service() {

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Posts the name to subtitleText and the image to titleText. totalBytes is posted only
         * when baridx is non-empty, so an empty baridx leaves the previous value in place.
         */
        fun postRoomInfo(roomlogin: RoomLoginModel) {
            val roomStateService = RoomStateService.getInstance()
            roomStateService.subtitleText.postValue(roomlogin.name)
            if (!roomlogin.baridx.isNullOrEmpty()) {
                roomStateService.totalBytes.postValue(
                    roomlogin.baridx?.toLongOrDefault()
                )
            }
            roomStateService.titleText.postValue(roomlogin.image)
        }
    }

    /**
     * The three callbacks run loginRoom, the CONNECTION_ROOM_FAILED handling and the OFFLINE_ROOM
     * logging, in that order.
     */
    val roomSocketManager: RoomSocketManager = RoomSocketManager(
        {
            loginRoom()
        },
        {
            // The clear job is dispatched to the main thread rather than run inline, so the
            // stepCount reset below is posted before it runs.
            MainScope().launch(Dispatchers.Main) {
                RoomClearJob(this@RoomService).invoke(this)
            }
            RoomStateService.getInstance().stepCount.postValue(0)
            FLogger.logRoomError(
                "CONNECTION_ROOM_FAILED",
                it,
                roomLoginModel?.id.toString(),
                roomLoginModel?.baridx ?: ""
            )
        },
        {
            FLogger.logRoomError(
                "OFFLINE_ROOM", it,
                roomLoginModel?.id.toString(), roomLoginModel?.baridx ?: ""
            )
        }
    )
    /**
     * Set only by changeServer after validation passes, so a stored model always has a non-empty
     * ip. loginRoom does nothing while this is null.
     */
    var roomLoginModel: RoomLoginModel? = null
    /**
     * Assigned in onCreate; changeServer and onDestroy use it, so both depend on onCreate having
     * run.
     */
    lateinit var audioController: AudioController

    /** The audio controller, as the close-room observer names it. */
    val am: AudioController get() = audioController

    /**
     * Gives clients bound in the same process the service instance directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): RoomService = this@RoomService
    }

    override fun onCreate() {
        super.onCreate()
        // From Android S the content intent is made immutable; earlier versions use
        // FLAG_UPDATE_CURRENT instead.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val builder = NotificationHelper.createNotificationBuilder()
        val receiverIntent = Intent(applicationContext, RoomServiceNotificationReceiver::class.java)
        val contentIntent = PendingIntent.getBroadcast(
            applicationContext, 2006,
            receiverIntent, flags
        )
        builder.setSmallIcon(DrawableIds.icon_notification_small)
            .setContentText(StringResources.room_runing.getString())
            .setContentIntent(contentIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TagClickHandler.setupNotificationChannel(builder)
        }
        // 2006 serves both as the broadcast request code above and as the foreground notification
        // id.
        startForeground(2006, builder.build())
        // loginRoom reads the socket manager back through this holder and returns early when it is
        // null, so clearing it in onDestroy stops logins.
        RoomServiceHolder.service = roomSocketManager
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioController = AudioController(this, audioManager)
        // Both keys "11" and "14" trigger the same reconnect.
        LiveEventBus.get("11", Unit::class.java)
            .observeForever(eventObserver)
        LiveEventBus.get("14", Unit::class.java)
            .observeForever(eventObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending voice log entries are flushed before the player, socket and audio are torn down.
        VoiceLogBuffer.flushNow()
        MusicPlayerManager.reset()
        RoomServiceHolder.service = null
        RoomStateService.setInstance(null)
        roomSocketManager.close()
        audioController.release()
        LiveEventBus.get("room" + "12", Unit::class.java)
            .removeObserver(roomStateObserver)
        LiveEventBus.get("11", Unit::class.java)
            .removeObserver(eventObserver)
        LiveEventBus.get("14", Unit::class.java)
            .removeObserver(eventObserver)
        stopForeground(true)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return LocalBinder()
    }

    fun changeServer(roomLoginModel: RoomLoginModel) {
        if (!validateModel(roomLoginModel)) {
            return
        }
        // Flushed before the model is replaced, so buffered entries are written while the previous
        // room is still current.
        VoiceLogBuffer.flushNow()
        this.roomLoginModel = roomLoginModel
        val ip = roomLoginModel.ip
        val port = roomLoginModel.port
        // The non-null assertion holds because validateModel has rejected a null or empty ip.
        roomSocketManager.changeServerAddress(ip!!, port)
        // When the controller is null the audio restart is skipped and the server switch still
        // goes ahead.
        audioController.controller?.apply {
            this.release()
            this.setActive(true)
            this.start()
        }
        postRoomInfo(roomLoginModel)
    }

    fun validateModel(roomLoginModel: RoomLoginModel): Boolean {
        // For example, ip "" with port 8000 starts an asynchronous lookup and returns false, and
        // the caller then stops.
        return if (roomLoginModel.ip.isNullOrEmpty() || roomLoginModel.port == null) {
            requestServerIp(roomLoginModel)
            false
        } else {
            true
        }
    }


    /**
     * The login payload. version and apptype keep their defaults 13 and 1, and sessionid stays ""
     * unless the model carries a non-empty session id.
     */
    data class RoomLoginInfo(
        val barid: Long,
        val password: String?,
        val token: String,
        val userid: Long,
        val version: Int = 13,
        val apptype: Int = 1,
        var sessionid: String = ""
    )

    val roomStateObserver = Observer<Unit> {
        loginRoom()
    }
    /**
     * Closes the socket and re-applies the current model. This requires that changeServer has
     * already stored one.
     */
    val eventObserver = Observer<Unit> {
        roomSocketManager.close()
        changeServer(roomLoginModel!!)
    }

    fun loginRoom() {
        Logger.tag("LongLink")
            .log("loginRoom , room model is = $roomLoginModel")
        roomLoginModel?.let {
            RoomStateService.getInstance().stepCount.postValue(0)
            // This local shadows the property with the instance published in RoomServiceHolder.
            val roomSocketManager = RoomServiceHolder.service ?: return

            val accountService = AppServices.accountService
            val roomLogin = RoomLoginInfo(
                barid = it.id,
                password = it.password,
                token = accountService.getToken(),
                userid = accountService.getUserId().toLongOrDefault()
            )
            it.sessionId?.let { sessionid ->
                if (sessionid.isNotEmpty())
                    roomLogin.sessionid = sessionid
            }
            val json = JsonUtil.toJson(RoomLoginInfo::class.java, roomLogin)
            Logger.tag("longlink").log("login room, barid : ${roomLogin.barid}")
            val bytes = YlPacketCodec.packMessage(10001, json)
            roomSocketManager.send(bytes)
        }
    }

    /**
     * The server's room address string is split by RoomInfoModel.ipAndPort. A null result changes
     * nothing but the log line.
     */
    fun requestServerIp(roomLoginModel: RoomLoginModel) {
        launchWhenStarted(
            block = {
                val it = AppBaseModule.pageService.getRoomServerIp(roomLoginModel.id.toString())
                val pair = RoomInfoModel.ipAndPort(it.roomserverip)
                if (pair != null) {
                    val ip = pair.first
                    roomLoginModel.ip = ip
                    val port = pair.second
                    roomLoginModel.port = port
                    // This call passes validation unless the parsed ip is empty, in which case
                    // another lookup starts.
                    changeServer(roomLoginModel)
                }
                Logger.tag("longlink").log("requestServerIp success, ip is ${pair?.first}")
            },
            onError = {
                Logger.tag("longlink").log("requestServerIp failed")
                YLApp.enabled = false
                RoomStateService.getInstance().stepCount.postValue(4)
            }
        )
    }
}
