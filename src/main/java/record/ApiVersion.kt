/*
 * recorder and recording track one session. prepare tears down any previous session first, start
 * sets recording only when a recorder exists, and stop clears the field before stopping, so a
 * repeated stop returns at once. The setters run in the order MediaRecorder requires (source,
 * format, encoder, then file) before prepare.
 */
package record

import android.media.MediaRecorder

/**
 * The chat screen's voice recorder (ChatActivity.voiceRecorder), on Android's MediaRecorder:
 * prepare opens a new recording of the microphone into the given file as AAC, start begins it,
 * stop ends and releases it, and amplitude is the peak level since the last read (0 when idle).
 * stop may be called at any time, also when nothing was prepared or started.
 */
class ApiVersion {

    private var recorder: MediaRecorder? = null
    private var recording = false

    val amplitude: Double
        get() = if (recording) (recorder?.maxAmplitude ?: 0).toDouble() else 0.0

    fun prepare(path: String) {
        stop()
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(path)
            prepare()
        }
    }

    fun start() {
        recorder?.start()
        recording = recorder != null
    }

    fun stop() {
        val r = recorder ?: return
        recorder = null
        if (recording) {
            recording = false
            try {
                r.stop()
            } catch (e: RuntimeException) {
                // A stop right after start has no data yet; the clip is dropped by the caller.
            }
        }
        // Release runs even when stop threw or the recorder was only prepared, so the native
        // recorder is freed every time.
        r.release()
    }
}
