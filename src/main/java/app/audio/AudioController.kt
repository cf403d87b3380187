/*
 * Ties the room's voice engine to the device's audio output and to the room's shared state. The
 * constructor builds one engine controller and shares it with the playback holder and the card
 * repository. play checks expiry, takes audio focus, binds the callback and pushes the current mic
 * and sound states. It then reports whether any wired or Bluetooth output is connected and
 * subscribes observers that pass later room changes to the controller. release removes those
 * observers, gives focus back and drops the controller, after which every observer's controller
 * call does nothing.
 */
package app.audio

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.Observer
import app.account.AppServices
import app.control.Controller
import app.control.EngineController
import app.control.MagicCardRepository
import app.main.handlers.LiveDataDispatcher
import app.player.MusicPlayerManager as PlayerModule
import app.request.PlayRequest
import app.voice.VoiceManager
import app.ui3.SpanTextUtils as NumberUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.room.model.ui_model.SilenceModel
import com.norrira.lite.room.service.RoomStateService

class AudioController(val context: Context, val audioManager: AudioManager) {
    val isPaused = false
    /**
     * Nullable because release sets it to null; every observer reaches it through ?. so events
     * arriving after release are ignored.
     */
    var controller: Controller? = null
    /**
     * Its playState LiveData is handed to the engine controller in init, so the holder and the
     * engine read and write the same state.
     */
    val playbackHolder = PlaybackHolder()
    /**
     * The sound button: checked true turns the room's audio off, false back on.
     */
    private val headsetObserver = Observer<Boolean?> { checked ->
        controller?.setActive(checked == true)
    }
    /**
     * The mic button: visible true turns the microphone off, false back on.
     */
    private val bluetoothObserver = Observer<Boolean?> { visible ->
        controller?.setLocked(visible == true)
    }
    /** A user's card mutes or unmutes that user's audio (resultPair: uid, muted). */
    private val playModeObserver = LiveDataDispatcher(this, 1)
    private val playStateObserver = Observer<Any?> { }
    private val songChangeObserver = Observer<String> { }
    /**
     * The user's leaving the seat (10017 turns enabled false) leaves the channel.
     */
    private val seatObserver = Observer<Boolean?> { onSeat ->
        if (onSeat == false) controller?.cancel()
    }
    /**
     * The room's mute of this user (10006) turns the microphone off, the unmute back as the mic
     * button has it.
     */
    private val silenceObserver = Observer<SilenceModel> { model ->
        if (model.to?.uid?.toString() == AppServices.accountService.getUserId()) {
            // A nonzero silence locks the mic; zero hands the choice to the mic button's current
            // value, where null counts as unlocked.
            controller?.setLocked(model.silence != 0 || RoomStateService.getInstance().visible.value == true)
        }
    }


    /**
     * The same instance must reach both requestAudioFocus and abandonAudioFocus, otherwise release
     * would not give back the focus taken in play.
     */
    private val focusListener = AudioFocusListener()

    private val controllerCallback = ControllerCallback(this)

    /**
     * The controller is shared by reference with the holder and the card repository, so calls
     * through any of them act on the same engine.
     */
    init {
        // The voice engine's controller; its mixing plays the room's music.
        controller = EngineController(VoiceManager.getInstance().getEngine(), playbackHolder.playState)
        playbackHolder.player = controller
        MagicCardRepository.getInstance().controller = controller
    }

    fun play(key: String) {
        // An expired controller makes play return before focus, binding or any observer is set up;
        // a null elapsed value is checked as 0.
        if (controller?.isExpired(RoomStateService.getInstance().elapsedMillis.value ?: 0F.toLong()) == true) {
            return
        }
        val requestAudioFocus = audioManager.requestAudioFocus(focusListener,
            AudioManager.STREAM_VOICE_CALL,
            AudioManager.AUDIOFOCUS_GAIN)
        // Unset states default to mic locked and sound inactive.
        val murmurChecked = RoomStateService.getInstance().visible.value ?: true
        val manualActive = RoomStateService.getInstance().checked.value ?: false
        val info = PlayRequest()
        RoomStateService.getInstance().messageText
        info.key = key
        info.elapsedMillis = RoomStateService.getInstance().elapsedMillis.value ?: 0L
        info.elapsedText = RoomStateService.getInstance().elapsedMillis.value.toString()
        info.userId = NumberUtils.toLongOrDefault(AppServices.accountService.getUserId())
        controller?.apply {
            bind(controllerCallback)
            setActive(manualActive)
            setLocked(murmurChecked)
            // 输出设备
            // 1. 有线耳机
            val deviceState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                .any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES }
                .let {
                    // SCO_AUDIO_STATE_CONNECTED serves only as a positive marker for a wired
                    // device; -1 means none was found and sends control to the Bluetooth check.
                    if (it) AudioManager.SCO_AUDIO_STATE_CONNECTED else -1
                }
            else {
                if (audioManager.isWiredHeadsetOn) AudioManager.SCO_AUDIO_STATE_CONNECTED else -1
            }
            //2. 蓝牙
            val audiosco =
                if (deviceState == -1) {
                    // A missing or disabled adapter keeps the -1 from the wired check. With an
                    // enabled adapter, a connected A2DP, headset or health profile yields
                    // STATE_CONNECTED; e.g. no wired headset and A2DP connected gives audiosco 2.
                    BluetoothAdapter.getDefaultAdapter()?.takeIf { it.isEnabled }?.let { bluetoothAdapter ->
                        val a2dpState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
                        val headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                        val healthState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH)
                        if (a2dpState == BluetoothProfile.STATE_CONNECTED)
                            BluetoothProfile.STATE_CONNECTED
                        else if (headsetState == BluetoothProfile.STATE_CONNECTED)
                            BluetoothProfile.STATE_CONNECTED
                        else if (healthState == BluetoothProfile.STATE_CONNECTED)
                            BluetoothProfile.STATE_CONNECTED
                        else deviceState
                    } ?: deviceState
                } else deviceState
            // The flag is true only when neither a wired nor a Bluetooth output was found, since
            // both markers are positive and only the -1 fallback is negative.
            registerListener(info, audiosco < 0)
        }
        RoomStateService.getInstance().apply {
            // observeForever has no lifecycle owner, so these observers stay until release removes
            // them; it also delivers any value already set, so the controller gets the current
            // states again at once.
            checked.observeForever(headsetObserver)
            visible.observeForever(bluetoothObserver)
            resultPair.observeForever(playModeObserver)
            loading.observeForever(playStateObserver)
            enabled.observeForever(seatObserver)
        }
        LiveEventBus.get("room17", SilenceModel::class.java).observeForever(silenceObserver)
    }

    fun release() {
        controller?.run {
            release()
            setActive(true)
            start()
        }
        RoomStateService.getInstance().run {
            checked.removeObserver(headsetObserver)
            visible.removeObserver(bluetoothObserver)
            resultPair.removeObserver(playModeObserver)
            loading.removeObserver(playStateObserver)
            enabled.removeObserver(seatObserver)
        }
        LiveEventBus.get("room17", SilenceModel::class.java).removeObserver(silenceObserver)
        LiveEventBus.get("room" + 45, String::class.java).removeObserver(songChangeObserver)
        // Clearing the holder's player makes later playPath calls do nothing.
        playbackHolder.player?.run {
            val duration = duration
            playbackHolder.player = null
        }
        // Gives back the focus requested in play, matched through the same listener.
        audioManager.abandonAudioFocus(focusListener)
        controller = null
        MagicCardRepository.getInstance().unregisterHeadsetReceiver(context)
        MagicCardRepository.getInstance().unregisterBluetoothReceiver(context)
        PlayerModule.stop()
    }

}
