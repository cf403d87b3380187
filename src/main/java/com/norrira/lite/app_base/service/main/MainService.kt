/*
 * Runs as a Service that is also its own LifecycleOwner, so observers registered with it follow
 * the service. onCreate moves it to CREATED, publishes messageCache through SessionHolder and
 * subscribes messageObserver to bus key "0". onBind and onStartCommand move it to RESUMED, and
 * onDestroy ends the lifecycle and clears SessionHolder. pullMessages sends a request carrying a
 * stored per-user time and hands the result to EventObserver2.
 */
package com.norrira.lite.app_base.service.main

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.protobuf.main.MessageIM
import app.account.AppServices
import app.coroutine2.MessageNotifier
import app.friends.EventObserver
import app.friends.SessionHolder
import app.friends.ReceiveReplyResultLoader
import app.friends.ReceiveReplyRequestLoader
import app.friends.MainSocketManager
import app.friends.receiveMessages
import app.base2.ApiResult
import request.launchRequest
import app.keys.AppPrefs
import app.observer.EventObserver2

class MainService: Service(), LifecycleOwner {

    companion object{
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Returned from onBind so in-process clients can reach this instance directly.
     */
    inner class LocalBinder: Binder() {
        fun getService(): MainService = this@MainService
    }

    /**
     * Read once, when the service object is constructed.
     */
    val clientId = AppServices.accountService.getUserId()

    //生命周期注册类
    private val lifecycleRegistry = LifecycleRegistry(this)

    //消息缓存
    val messageCache = MainSocketManager()

    //binder
    val binder = LocalBinder()

    //消息监听
    private val messageObserver = EventObserver(this, 0)

    lateinit var serverMessageResolver: MessageNotifier

    //绑定Service
    override fun onBind(intent: Intent?): IBinder? {
        // LiveData delivers values only once the owner is at least STARTED, so nothing reaches
        // observers before the service is bound or started.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        return binder
    }

    //服务创建
    override fun onCreate() {
        super.onCreate()
        //声明周期监听
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        //消息接受
        SessionHolder.instance = messageCache
        //工具类
        serverMessageResolver = MessageNotifier(this)
        //启动消息监听
        LiveEventBus.get<Any?>("0").observe(this, messageObserver)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Reaching DESTROYED removes the LiveData observers registered with this owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        SessionHolder.instance = null
    }


    //启动服务
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        return super.onStartCommand(intent, flags, startId)
    }
    //解绑服务
    override fun onUnbind(intent: Intent?): Boolean {
        // Runs when all bound clients have disconnected.
        messageCache.close()
        return super.onUnbind(intent)
    }

    fun pullMessages() {
        // Send the max message time to get the latest data
        val maxMessageTimeOfServer = AppPrefs.instance.Preference(
            "ServerMsgMixTime_$clientId",
            0L
        ).value
        val requestBuilder = MessageIM.ReceiveRequest.newBuilder()
        // The stored value is keyed by client id and defaults to 0 when nothing was saved.
        requestBuilder.maxMsgTime = maxMessageTimeOfServer
        val request = requestBuilder.build()
        val resultData = MutableLiveData<ApiResult<MessageIM.ReceiveReply>>()
        launchRequest (
            ReceiveReplyResultLoader(resultData, null),
            ReceiveReplyRequestLoader(resultData, null)
        ) { receiveMessages(request) }

        // Each call creates a fresh LiveData and adds one more observer tied to this lifecycle.
        resultData.observe(this, EventObserver2(this, 1))
    }

    override val lifecycle: Lifecycle
        get() = this.lifecycleRegistry
}
