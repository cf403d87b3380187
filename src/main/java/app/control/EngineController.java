/*
 * Each Controller call passes to one VoiceEngine call, so playback position, volume and channel
 * state all live in the engine. This class keeps only the engine reference. bind has to run before
 * a join for the room handler to hear the result, and unbind takes the handler away again.
 */
package app.control;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.audio.PlaybackHolder;
import app.audio.RoomRtcEventHandler;
import app.listener.ControlListener;
import app.request.PlayRequest;
import app.voice.engine.VoiceEngine;

/**
 * The Controller over the voice engine (AudioController holds it for the room's channel, its
 * PlaybackHolder and MagicCardRepository for the music): a song plays as the engine's audio
 * mixing, and a song the engine finished leaves the holder's play state stopped. The channel:
 * registerListener joins the channel the play request names as its user (the flag: no wired or
 * Bluetooth output, so the speakerphone), cancel and start leave it, setLocked mutes the
 * microphone, setActive the remote audio, setLevelEnabled one user's audio (uid, muted),
 * setEnabled and initialize route to the speakerphone;
 * the bound handler hears the engine's channel events. The other members nothing in the tree
 * calls do nothing.
 */
public final class EngineController implements Controller {
    /**
     * Shared by every call; the constructor also gives it the mixing-finished listener.
     */
    private final VoiceEngine engine;

    public EngineController(VoiceEngine engine, MutableLiveData<PlaybackHolder.PlayState> playState) {
        this.engine = engine;
        // postValue may be called from any thread, so the stop reaches observers whichever thread
        // the engine reports the end of the mixing on.
        engine.setAudioMixingListener(() -> playState.postValue(PlaybackHolder.PlayState.STATE_STOPPED));
    }

    @Override
    public void bind(RoomRtcEventHandler roomRtcEventHandler) {
        // Each bind hands the engine a new handler. The join's channel name and uid are dropped,
        // because the room handler's callback takes neither.
        engine.setEventHandler(new VoiceEngine.EventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid) {
                roomRtcEventHandler.onJoinChannelSuccess();
            }

            @Override
            public void onLeaveChannel() {
                roomRtcEventHandler.onLeaveChannel();
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                roomRtcEventHandler.onUserOffline(uid, reason);
            }
        });
    }

    @Override
    public void cancel() {
        engine.leaveChannel();
    }

    @Override
    public void unbind() {
        engine.setEventHandler(null);
    }

    @Override
    public void pause() {
        engine.pauseAudioMixing();
    }

    @Override
    public void play() {
        engine.resumeAudioMixing();
    }

    @Override
    public void seekTo(int position) {
        engine.setAudioMixingPosition(position);
    }

    @Override
    public int getOffset() {
        // Answers the engine's current mixing position, the same value that seekTo sets.
        return engine.getAudioMixingCurrentPosition();
    }

    @Override
    public void setVolume(int volume) {
        engine.adjustAudioMixingVolume(volume);
    }

    @Override
    public int computeOffset(int value) {
        // Seeks like seekTo, but hands back the engine's result of the seek instead of discarding
        // it.
        return engine.setAudioMixingPosition(value);
    }

    /** Plays the song the name (its media uri) gives. */
    @Override
    public int findIdByName(String name) {
        // The engine's startAudioMixing result is returned as it is; nothing is looked up by name.
        return engine.startAudioMixing(name);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public int getDuration() {
        return engine.getAudioMixingDuration();
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public int getMode(int value) {
        return 0;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getValueFor(int value) {
        return 0;
    }

    @Override
    public int indexOfName(String name) {
        return 0;
    }

    @Override
    public void initialize(Context context, boolean flag) {
        engine.setEnableSpeakerphone(flag);
    }

    @Override
    public boolean isExpired(long time) {
        return false;
    }

    @Override
    public void registerListener(ControlListener listener, boolean flag) {
        // The listener has to be a PlayRequest; any other ControlListener throws
        // ClassCastException here.
        PlayRequest request = (PlayRequest) listener;
        engine.setEnableSpeakerphone(flag);
        // The key names the channel, and the user id is narrowed to int, so an id beyond int range
        // reaches the engine changed.
        engine.joinChannel(request.getKey(), (int) request.getUserId());
    }

    @Override
    public void release() {
        // release and reset both stop only the mixing; the channel stays joined until cancel or
        // start.
        engine.stopAudioMixing();
    }

    @Override
    public void reset() {
        engine.stopAudioMixing();
    }

    @Override
    public void setActive(boolean active) {
        // The flag goes straight to the mute call, so active=true silences every remote user.
        engine.muteAllRemoteAudioStreams(active);
    }

    @Override
    public void setEnabled(boolean enabled) {
        engine.setEnableSpeakerphone(enabled);
    }

    @Override
    public void setLevelEnabled(int level, boolean enabled) {
        engine.muteRemoteAudioStream(level, enabled);
    }

    @Override
    public void setLocked(boolean locked) {
        engine.muteLocalAudioStream(locked);
    }

    @Override
    public void setTimeout(long timeout) {
    }

    @Override
    public void start() {
        engine.leaveChannel();
    }
}
