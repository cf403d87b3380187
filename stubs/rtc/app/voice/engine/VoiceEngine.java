package app.voice.engine;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the RTC voice engine (a vendor SDK no registry here serves): it keeps the voice
 * effect the room sets and processes no audio. Its audio mixing (a song played into the channel)
 * keeps its state: the source, paused or not, volume, and a position that runs on with the clock
 * while playing; the duration is the source's as the media metadata gives it, and once the
 * position reaches it the mixing stops and the listener hears that it finished. Its channel keeps
 * what the app set (channel, uid, joined, microphone muted, remote audio muted, each user's audio
 * muted, speakerphone route); the engines of one process that join one channel see each other
 * (user joined, user offline when one leaves), as the vendor's server would tell them.
 */
public class VoiceEngine {
    private int voiceEffect;

    /** What the engine reports about the song it mixes. */
    public interface AudioMixingListener {
        void onAudioMixingFinished();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finishAudioMixing;
    private AudioMixingListener mixingListener;
    private String mixingSource;
    private boolean mixingPaused;
    private int mixingVolume = 100;
    private int mixingDuration;
    /** The position when the mixing last started, resumed or moved, and the clock then. */
    private int mixingPosition;
    private long mixingSince;

    /** What the engine reports about its channel. */
    public interface EventHandler {
        default void onJoinChannelSuccess(String channel, int uid) {
        }

        default void onLeaveChannel() {
        }

        default void onUserJoined(int uid) {
        }

        /** reason 0: the user left (quit). */
        default void onUserOffline(int uid, int reason) {
        }
    }

    /** The engines in each channel of this process. */
    private static final Map<String, List<VoiceEngine>> CHANNELS = new HashMap<>();
    private EventHandler eventHandler;
    private String channel;
    private int uid;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private final Set<Integer> mutedUsers = new HashSet<>();
    private boolean speakerphone;

    public void setEventHandler(EventHandler handler) {
        eventHandler = handler;
    }

    /** Joins the channel as uid; -17 while in a channel already (leave it first). */
    public int joinChannel(String channelName, int uid) {
        if (channelName == null) return -2;
        if (channel != null) return -17;
        List<VoiceEngine> others;
        synchronized (CHANNELS) {
            List<VoiceEngine> members = CHANNELS.computeIfAbsent(channelName, name -> new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
            channel = channelName;
            this.uid = uid;
        }
        if (eventHandler != null) eventHandler.onJoinChannelSuccess(channelName, uid);
        for (VoiceEngine other : others) {
            if (other.eventHandler != null) other.eventHandler.onUserJoined(uid);
            if (eventHandler != null) eventHandler.onUserJoined(other.uid);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        List<VoiceEngine> others;
        synchronized (CHANNELS) {
            List<VoiceEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) CHANNELS.remove(channel);
            others = new ArrayList<>(members);
            channel = null;
        }
        for (VoiceEngine other : others) {
            if (other.eventHandler != null) other.eventHandler.onUserOffline(uid, 0);
        }
        if (eventHandler != null) eventHandler.onLeaveChannel();
        return 0;
    }

    /** The channel joined, or null when in none. */
    public String getChannel() {
        return channel;
    }

    public int getUid() {
        return uid;
    }

    public boolean isJoined() {
        return channel != null;
    }

    /** The uids of the others in this engine's channel. */
    public List<Integer> getRemoteUsers() {
        List<Integer> uids = new ArrayList<>();
        synchronized (CHANNELS) {
            if (channel != null) {
                for (VoiceEngine other : CHANNELS.get(channel)) {
                    if (other != this) uids.add(other.uid);
                }
            }
        }
        return uids;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) mutedUsers.add(uid); else mutedUsers.remove(uid);
        return 0;
    }

    /** Whether the audio of the user uid is muted on its own (muteRemoteAudioStream). */
    public boolean isRemoteAudioMuted(int uid) {
        return mutedUsers.contains(uid);
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public void setVoiceEffect(int voiceEffect) {
        this.voiceEffect = voiceEffect;
    }

    public int getVoiceEffect() {
        return voiceEffect;
    }

    public void setAudioMixingListener(AudioMixingListener listener) {
        mixingListener = listener;
    }

    public int startAudioMixing(String source) {
        stopAudioMixing();
        mixingDuration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) mixingDuration = Integer.parseInt(duration);
        } catch (RuntimeException unreadable) {
            // no metadata: the duration stays unknown (0) and the mixing runs until stopped
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        mixingSource = source;
        mixingPaused = false;
        mixingPosition = 0;
        run();
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingSource == null || mixingPaused) return -1;
        mixingPosition = getAudioMixingCurrentPosition();
        mixingPaused = true;
        handler.removeCallbacks(finish);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingSource == null || !mixingPaused) return -1;
        mixingPaused = false;
        run();
        return 0;
    }

    public int stopAudioMixing() {
        handler.removeCallbacks(finish);
        mixingSource = null;
        mixingPaused = false;
        mixingPosition = 0;
        return 0;
    }

    public int setAudioMixingPosition(int position) {
        if (mixingSource == null) return -1;
        mixingPosition = Math.max(0, position);
        if (!mixingPaused) run();
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        if (mixingSource == null) return 0;
        if (mixingPaused) return mixingPosition;
        int position = mixingPosition + (int) (SystemClock.uptimeMillis() - mixingSince);
        return mixingDuration > 0 ? Math.min(position, mixingDuration) : position;
    }

    public int getAudioMixingDuration() {
        return mixingSource == null ? 0 : mixingDuration;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int getAudioMixingVolume() {
        return mixingVolume;
    }

    /** The source being mixed (also while paused), or null when none is. */
    public String getAudioMixingSource() {
        return mixingSource;
    }

    public boolean isAudioMixingPaused() {
        return mixingPaused;
    }

    private void run() {
        mixingSince = SystemClock.uptimeMillis();
        handler.removeCallbacks(finish);
        if (mixingDuration > 0) {
            handler.postDelayed(finish, Math.max(0, mixingDuration - mixingPosition));
        }
    }

    private void finishAudioMixing() {
        stopAudioMixing();
        if (mixingListener != null) mixingListener.onAudioMixingFinished();
    }
}
