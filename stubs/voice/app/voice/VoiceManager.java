// Stand-in for the voice/RTC engine manager (no registry serves the engine): only the members the
// app calls. The engine here does nothing.
package app.voice;

public final class VoiceManager {
    private static final VoiceManager INSTANCE = new VoiceManager();
    private final Engine engine = new Engine();

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public Engine getEngine() {
        return engine;
    }

    public static final class Engine {
        public void setVoiceEffect(int effect) {
        }
    }
}
