/*
 * Drives the room's long-lived socket. The constructor builds a LongLinkConfig around
 * YlPacketCodec and points the writer's events back at this object. It routes incoming data to a
 * RoomMessageDispatcher that shares a ConnectionState, and wraps the config in a ConnectionRetrier
 * that opens, sends, reconnects and closes the link. Each link event is logged, forwarded to an
 * optional Kotlin callback, and for start and failure also turned into a local packet fed to the
 * dispatcher. Reconnection depends on the address kept by changeServerAddress, which close clears.
 */
package app.room.link;

import app.protocol.YlPacketCodec;
import app.room.events.RoomMessageDispatcher;
import app.transport.callback.ChunkCallback;
import app.transport.ConnectionRetrier;
import app.transport.LongLinkConfig;
import app.transport.ServerAddress;

import app.link.LongLinkWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.log.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 房间长连接
 */
public final class RoomSocketManager implements LongLinkWriter.Listener {

    @Nullable
    public ServerAddress socketSession;
    @Nullable
    public final Function0<Unit> onConnectSuccessListener;
    @Nullable
    public final Function1<String, Unit> onConnectFailedListener;
    @Nullable
    public final Function1<String, Unit> onSocketDeadListener;
    @NotNull
    public final LongLinkConfig socketConfig;
    @NotNull
    public final ConnectionState connectionState;
    @NotNull
    public final RoomMessageDispatcher socketClient;
    @NotNull
    public final ConnectionRetrier roomSocketHelper;

    public RoomSocketManager(
            @Nullable Function0<Unit> onConnectSuccessListener,
            @Nullable Function1<String, Unit> onConnectFailedListener,
            @Nullable Function1<String, Unit> onSocketDeadListener) {
        this.onConnectSuccessListener = onConnectSuccessListener;
        this.onConnectFailedListener = onConnectFailedListener;
        this.onSocketDeadListener = onSocketDeadListener;
        this.socketConfig = new LongLinkConfig(YlPacketCodec.INSTANCE);
        this.connectionState = new ConnectionState();
        // Writer events for start, success, failure and a dead socket come back to the four
        // overrides below.
        socketConfig.writer.listener = this;
        socketConfig.tag = "RoomLongLink";
        this.socketClient = new RoomMessageDispatcher(socketConfig, connectionState);
        // The dispatcher receives both real incoming data through this callback and the locally
        // built packets from onStartConnect and onConnectFailed.
        socketConfig.callback = socketClient;
        this.roomSocketHelper = new ConnectionRetrier(socketConfig);
    }

    //************************ Interface ************************
    @Override
    public final void onConnectSuccess() {
        Logger.tagged(socketConfig.tag).log("RoomSocketManager onConnectSuccess");
        if (onConnectSuccessListener != null) {
            onConnectSuccessListener.invoke();
        }
    }

    @Override
    public final void onStartConnect() {
        Logger.tagged(socketConfig.tag).log("RoomSocketManager onStartConnect");
        // Packs a code-0 message with an empty body and hands it to the dispatcher directly,
        // without sending it over the link.
        byte[] connectData = YlPacketCodec.INSTANCE.packMessage(0, "");
        socketClient.onData(connectData);
    }

    @Override
    public final void onSocketDead(@NotNull String info) {
        Logger.tagged(socketConfig.tag).log("RoomSocketManager onSocketDead");
        // The flag starts as true; once it has been set false through the shared ConnectionState,
        // a dead link is neither reported nor reconnected.
        boolean isConnectServer = this.connectionState.connected;
        if (!isConnectServer) {
            return;
        }
        if (onSocketDeadListener != null) {
            onSocketDeadListener.invoke(info);
        }
        // An address exists only after changeServerAddress and before close, so a link that dies
        // after close or before any address is set stays down.
        if (socketSession != null) {
            // Resets the retrier before reconnecting, the same order changeServerAddress uses
            // before open.
            roomSocketHelper.reset();
            roomSocketHelper.reconnect(socketSession);
        }
    }

    @Override
    public final void onConnectFailed(@NotNull String errorMsg) {
        Logger.tagged(socketConfig.tag).log("RoomSocketManager onConnectFailed, " + errorMsg);
        if (onConnectFailedListener != null) {
            onConnectFailedListener.invoke(errorMsg);
        }
        // A code -1 message with an empty body tells the dispatcher locally that the connect
        // attempt failed.
        byte[] connectData = YlPacketCodec.INSTANCE.packMessage(-1, "");
        socketClient.onData(connectData);
    }

    /**
     * Connects to the room server at ip:port; the address is kept for reconnecting after the
     * link dies.
     */
    public final void changeServerAddress(@NotNull String ip, int port) {
        socketSession = new ServerAddress(ip, port);
        roomSocketHelper.reset();
        roomSocketHelper.open(socketSession);
    }

    public final void send(@NotNull byte[] data) {
        // Hands the bytes to the retrier as they are, with no check that an address has been set.
        roomSocketHelper.send(data);
    }

    /**
     * Closes the link; with no address kept, a dead link is not reconnected.
     */
    public final void close() {
        // Cleared before closing, so a dead-socket event raised while closing finds no address and
        // does not reconnect.
        socketSession = null;
        roomSocketHelper.close();
    }

    public static final class ConnectionState {
        /**
         * Starts true, so dead-socket handling is active until some holder of this shared object
         * sets it false.
         */
        public boolean connected = true;
    }
}
