package app.voice.engine;

/**
 * Stand-in for the RTC voice engine (a vendor SDK no registry here serves): it keeps the voice
 * effect the room sets and processes no audio.
 */
public class VoiceEngine {
    private int voiceEffect;

    public void setVoiceEffect(int voiceEffect) {
        this.voiceEffect = voiceEffect;
    }

    public int getVoiceEffect() {
        return voiceEffect;
    }
}
