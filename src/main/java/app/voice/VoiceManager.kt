/*
 * Keeps a single VoiceEngine for the process behind a static getInstance.
 */
package app.voice

import app.voice.engine.VoiceEngine

/**
 * The one voice engine of the app; the room sets the magic-voice effect on it (10066) and resets
 * it when the card expires (100661).
 */
class VoiceManager private constructor() {

    private val engine = VoiceEngine()

    fun getEngine(): VoiceEngine = engine

    companion object {
        /**
         * The manager, and its engine with it, is built on the first getInstance call under lazy's
         * default synchronization.
         */
        private val manager by lazy { VoiceManager() }

        @JvmStatic
        fun getInstance(): VoiceManager = manager
    }
}
