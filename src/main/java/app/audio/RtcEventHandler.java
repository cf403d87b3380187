/*
 * Base RTC event listener whose callbacks are final, so subclasses cannot override them. Every
 * callback is empty except the user-offline one, which only logs.
 */
package app.audio;

import app.rtc.RtcEventListener;

import app.log.Logger;

public abstract class RtcEventHandler implements RtcEventListener {
    @Override
    public final void onError() {
    }

    @Override
    public final void onJoinChannelSuccess() {
    }

    @Override
    public final void onLeaveChannel() {
    }

    @Override
    public final void onConnectionLost() {
    }

    @Override
    public final void onConnectionInterrupted() {
    }

    @Override
    public final void onRejoinChannelSuccess() {
    }

    @Override
    public final void onUserOffline(int i, int i2) {
        // Logs the uid and the reason code as given, under the "YLAudio" tag, with no further
        // handling.
        Logger.tagged("YLAudio").log("user offline, uid is " + i + ", reason is " + i2);
    }
}
