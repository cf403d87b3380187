/*
 * Keeps a long-lived socket to the main message server open and retries it. The init block makes
 * this object the writer's listener, installs FriendMessageHandler as the link callback and starts
 * watching network state. connect() opens the address through ConnectionRetrier, and the callbacks
 * post CONNECTING, CONNECTED or CONNECT_FAILED on event-bus key "12". A missing network or a
 * failed connect retries after reconnectDelay, and a dead socket reconnects at once. After
 * close(), every later connect() returns early.
 */
package app.friends

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ServerHosts
import app.common.util.AppState
import app.common.util.DeviceInfo
import app.log3.FLogger
import app.transport.ConnectionRetrier
import app.transport.LongLinkConfig
import app.transport.ServerAddress
import com.jeremyliao.liveeventbus.LiveEventBus
import app.link.LongLinkWriter
import app.friends.EmptyPayload as MainLinkCodec
import app.log.Logger

class MainSocketManager : LongLinkWriter.Listener {

    enum class ConnectState {
        CONNECTING,
        CONNECT_FAILED,
        CONNECTED;

    }

    val linkConfig = LongLinkConfig(MainLinkCodec)
    val handler = SocketHandler()
    val reconnectMessage = 1
    /**
     * 10 * 1000L is 10,000 ms, so retries run ten seconds apart.
     */
    val reconnectDelay = 10 * 1000L

    val connector: ConnectionRetrier
    var reconnectScheduled = false
    var closed = false
    // The setting norrira.mainlink ("host:port", e.g. the server stand-in's main link) replaces it.
    val address = System.getProperty("norrira.mainlink")?.split(":")?.let { ServerAddress(it[0], it[1].toInt()) } ?: ServerAddress(
        ServerHosts.dataTrackHosts.online,
        7400
    )

    /**
     * Only a change to available acts, and only when no delayed retry is already pending.
     */
    val networkObserver = Observer<Boolean> {
        if (it) {
            if (!reconnectScheduled) {
                connect()
            }
        }
    }

    init {
        linkConfig.writer.listener = this
        linkConfig.tag = "MainLongLink"
        linkConfig.heartbeatMillis = 0
        linkConfig.callback = FriendMessageHandler(linkConfig)

        connector = ConnectionRetrier(linkConfig)
        // observeForever has no lifecycle owner, so close() must remove this observer or it keeps
        // the manager reachable.
        DeviceInfo.networkLiveData.observeForever(networkObserver)
    }

    fun connect() {
        if (closed) return

        val fail = ConnectState.CONNECT_FAILED

        if (!DeviceInfo.isNetworkAvailable(AppState.appContext)) {
            LiveEventBus.get("12", ConnectState::class.java)
                .post(fail)
            Logger.forTag(linkConfig.tag).info("MainSocketManager $fail")
            if (handler.hasMessages(reconnectMessage)) {
                handler.removeMessages(reconnectMessage)
            }
            // retry once the delay has passed
            handler.postDelayed({
                connect()
            }, reconnectDelay)
            // The flag stops networkObserver from starting a second attempt: if the network
            // returns three seconds in, the observer skips it and the posted retry connects at ten
            // seconds.
            reconnectScheduled = true
            return
        }

        reconnectScheduled = false
        connector.reset()
        connector.open(address)

    }

    fun close() {
        DeviceInfo.networkLiveData.removeObserver(networkObserver)

        connector.close()
        closed = true

        Logger.forTag(linkConfig.tag).info("MainSocketManager close")
    }

    override fun onConnectSuccess() {
        val token = AppServices.accountService.getChatToken()
        val userTag = AppState.tag
        // The handshake is written only when token and tag are both non-empty, and it goes through
        // SessionHolder.instance's connector; CONNECTED is posted either way.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userTag)) {
            // handshake: token and tag, each terminated by a newline
            val msg = "${token}\n${userTag}\n"
            // Kotlin's toByteArray uses UTF-8, so token "abc" and tag "u1" give the 7 bytes
            // abc\nu1\n.
            val bytes = msg.toByteArray()
            SessionHolder.instance?.let {
                it.connector.send(bytes)
                Logger.forTag(it.linkConfig.tag).info("MainSocketManager send message")
            }
        }

        val state = ConnectState.CONNECTED
        reconnectScheduled = false
        LiveEventBus.get("12", ConnectState::class.java)
            .post(state)
        Logger.forTag(linkConfig.tag).info("MainSocketManager $state")
        handler.removeMessages(reconnectMessage)
    }

    override fun onStartConnect() {
        val state = ConnectState.CONNECTING
        LiveEventBus.get("12", ConnectState::class.java)
            .post(state)
        Logger.forTag(linkConfig.tag).info("MainSocketManager $state")
    }

    override fun onConnectFailed(cause: String) {
        // Failures retry after the delay; disconnects retry at once.
        handler.postDelayed({
            connect()
        }, reconnectDelay)
        reconnectScheduled = true

        FLogger.logRoomError(
            "Connect_IM",
            cause,
            address.host,
            address.port.toString()
        )
    }

    override fun onSocketDead(cause: String) {
        // Reconnects without delay; after close() the closed check in connect() stops this.
        connect()
    }

    /**
     * The no-argument Handler binds to the Looper of the creating thread, so this manager must be
     * built on a thread that has one.
     */
    class SocketHandler : Handler() {

    }
}
