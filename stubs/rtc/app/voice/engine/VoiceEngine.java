package app.voice.engine;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the RTC voice engine (a vendor SDK no registry here serves): it keeps the voice
 * effect the room sets and processes no audio. Its audio mixing (a song played into the channel)
 * keeps its state: the source, paused or not, volume, and a position that runs on with the clock
 * while playing; the duration is the source's as the media metadata gives it, and once the
 * position reaches it the mixing stops and the listener hears that it finished.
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
