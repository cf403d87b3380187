package app.control;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.audio.PlaybackHolder;
import app.audio.RoomRtcEventHandler;
import app.listener.ControlListener;
import app.voice.engine.VoiceEngine;

/**
 * The Controller over the voice engine (AudioController holds it for the room's channel, its
 * PlaybackHolder and MagicCardRepository for the music): a song plays as the engine's audio
 * mixing, and a song the engine finished leaves the holder's play state stopped. The channel
 * members (bind, activity, lock, listener) are not the music's and do nothing here, nor do the
 * members nothing in the tree calls.
 */
public final class EngineController implements Controller {
    private final VoiceEngine engine;

    public EngineController(VoiceEngine engine, MutableLiveData<PlaybackHolder.PlayState> playState) {
        this.engine = engine;
        engine.setAudioMixingListener(() -> playState.postValue(PlaybackHolder.PlayState.STATE_STOPPED));
    }

    @Override
    public void bind(RoomRtcEventHandler roomRtcEventHandler) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void unbind() {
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
        return engine.getAudioMixingCurrentPosition();
    }

    @Override
    public void setVolume(int volume) {
        engine.adjustAudioMixingVolume(volume);
    }

    @Override
    public int computeOffset(int value) {
        return engine.setAudioMixingPosition(value);
    }

    /** Plays the song the name (its media uri) gives. */
    @Override
    public int findIdByName(String name) {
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
    }

    @Override
    public boolean isExpired(long time) {
        return false;
    }

    @Override
    public void registerListener(ControlListener listener, boolean flag) {
    }

    @Override
    public void release() {
        engine.stopAudioMixing();
    }

    @Override
    public void reset() {
        engine.stopAudioMixing();
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setLevelEnabled(int level, boolean enabled) {
    }

    @Override
    public void setLocked(boolean locked) {
    }

    @Override
    public void setTimeout(long timeout) {
    }

    @Override
    public void start() {
    }
}
