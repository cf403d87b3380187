/*
 * Lists the voice-channel events a handler must answer; only onUserOffline carries values, a uid
 * and a reason.
 */
package app.rtc;

/**
 * Channel callbacks of the voice engine, as RtcEventHandler implements them.
 */
public interface RtcEventListener {
    void onError();

    void onJoinChannelSuccess();

    void onLeaveChannel();

    void onConnectionLost();

    void onConnectionInterrupted();

    void onRejoinChannelSuccess();

    void onUserOffline(int uid, int reason);
}
