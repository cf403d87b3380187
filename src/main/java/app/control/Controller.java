/*
 * Declares the contract a controller implementation must meet: binding to and unbinding from a
 * room RTC event handler, playback commands such as play, pause, seek and volume, numeric lookups
 * by name or value, and flags, levels and timeouts set from outside.
 */
package app.control;

import android.content.Context;

import app.audio.RoomRtcEventHandler;
import app.listener.ControlListener;

public interface Controller {
    /**
     * No call order is fixed here; each implementation decides what bind, unbind, release and
     * reset require of their callers.
     */
    void bind(RoomRtcEventHandler roomRtcEventHandler);

    void cancel();

    void unbind();

    void pause();

    void play();

    void seekTo(int position);

    int getOffset();

    void setVolume(int volume);

    int computeOffset(int value);

    int findIdByName(String name);

    int getCount();

    int getDuration();

    int getIndex();

    String getLabel();

    int getMode(int value);

    int getPriority();

    int getStatus();

    int getValueFor(int value);

    int indexOfName(String name);

    void initialize(Context context, boolean flag);

    boolean isExpired(long time);

    /**
     * The boolean's meaning is left to each implementation.
     */
    void registerListener(ControlListener listener, boolean flag);

    void release();

    void reset();

    void setActive(boolean active);

    void setEnabled(boolean enabled);

    void setLevelEnabled(int level, boolean enabled);

    void setLocked(boolean locked);

    void setTimeout(long timeout);

    void start();
}
