/*
 * Turns a press-and-hold on the voice icon into a voice recording gesture with a 20-second limit.
 * dispatchTouchEvent drives a small state machine (0 idle, stateRecording, stateCancel): a down
 * inside touchBounds shows the panel, starts the countdown and calls onRecordStart, sliding above
 * the icon arms cancel, and up or cancel reports through RecordCallback. The CountDownTimer
 * updates the seconds label and polls the callback's amplitude once a second, and ends the
 * recording itself when time runs out. onLayout keeps touchBounds equal to the voice icon's
 * bounds, and every end path goes through reset to restore the idle look.
 */
package com.norrira.lite.chat.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.LevelListDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.AmplitudeConverter
import app.base.util.LayoutDirectionUtils as LocaleUtils
import app.chat.binding.VoicePanelBinding
import app.res2.AppColors
import app.res2.ChatDrawables
import app.ui3.ResourceUtils

class VoiceRecordView : ConstraintLayout {
    /**
     * Host side of the gesture: getAmplitude is polled on each timer tick, and each end path calls
     * one of onRecordFinish or onRecordCancel before reset.
     */
    interface RecordCallback {
        fun onRecordFinish(duration: Long)
        fun onRecordStart()
        fun getAmplitude(): Double
        fun onRecordCancel()
    }

    /**
     * 20 000 ms; sets both the timer length and the duration reported when time runs out.
     */
    val maxRecordDuration = 1000 * 20L
    val stateRecording = 1
    val stateCancel = 2
    private val touchBounds = Rect()
    /**
     * 0 means idle; only dispatchTouchEvent and reset change it, and a nonzero value means this
     * view is handling the current gesture.
     */
    var currentState = 0
    /**
     * Wall-clock milliseconds taken at ACTION_DOWN, used to compute the duration on ACTION_UP.
     */
    var recordStartTime = 0L
    /**
     * Created on first start; onTick receives the milliseconds left, so 19 400 ms shows 19"
     * because the division truncates.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(
            maxRecordDuration,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                setCountDownText(millisUntilFinished / 1000)
                recordCallback?.let { setAmplitude(it.getAmplitude()) }
            }

            /**
             * Time ran out while the finger is still down: a finish reports the full 20 000 ms
             * rather than the elapsed time, and reset sets the state to 0 so the later ACTION_UP
             * falls through to super.
             */
            override fun onFinish() {
                if (currentState == stateCancel) {
                    recordCallback?.onRecordCancel()
                } else {
                    recordCallback?.onRecordFinish(maxRecordDuration)
                }
                reset()
            }
        }
    }

    private var recordCallback: RecordCallback? = null

    /**
     * Secondary constructor bodies run after all property initializers, so binding and the volume
     * drawables already exist when init runs.
     */
    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        init()
    }

    constructor(
        context: Context,
        attributes: AttributeSet?,
        defStyle: Int
    ) : super(context, attributes, defStyle) {
        init()
    }

    private val binding = VoicePanelBinding.inflate(LayoutInflater.from(context), this)

    private fun init() {
        setBackgroundColor(ResourceUtils.getColor2(AppColors.transparent))

    }


    fun setAmplitude(amplitude: Double) {
        // The amplitude is divided by 1500 before conversion, and the same level goes to both
        // level-list icons.
        val level = AmplitudeConverter.convert(amplitude / 1500)
        with(binding) {
            volumeLeftIcon.setImageLevel(level)
            volumeRightIcon.setImageLevel(level)
        }
    }

    private val volumeDrawable: LevelListDrawable = ResourceUtils.getDrawable2(
        ChatDrawables.chat_level_list_volume
    ) as LevelListDrawable
    private val volumeDrawableMirror: LevelListDrawable = ResourceUtils.getDrawable2(
        ChatDrawables.chat_level_list_volume
    ) as LevelListDrawable

    fun setCountDownText(countDown: Long) {
        // Skips reassigning the label when it already shows this value.
        if (binding.lengthText.text == "${countDown}\"") return
        binding.lengthText.text = "${countDown}\""
    }

    /**
     * Shared end step for UP, CANCEL and timeout: cancels the timer first so no further tick or
     * onFinish arrives for an ended gesture, then restores the idle look and zero volume levels.
     */
    fun reset() {
        countDownTimer.cancel()
        currentState = 0
        recordStartTime = 0
        with(binding) {
            voicePanelGroup.visibility = View.GONE
            cancelIcon.visibility = View.GONE
        }
        setBackgroundColor(ResourceUtils.getColor2(AppColors.transparent))
        val defaultLevel = 0
        binding.volumeLeftIcon.setImageLevel(defaultLevel)
        binding.volumeRightIcon.setImageLevel(defaultLevel)

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a down on the voice icon starts recording; the true returned at the end
                // consumes the gesture so the later events come back here.
                if (touchBounds.contains(x, y)) {
                    with(binding) {
                        voicePanelGroup.visibility = View.VISIBLE
                    }
                    setBackgroundColor(
                        ResourceUtils.getColor2(
                            AppColors.color_black_alpha_70
                        )
                    )
                    currentState = stateRecording
                    setCountDownText(maxRecordDuration / 1000)
                    countDownTimer.start()
                    recordStartTime = System.currentTimeMillis()
                    recordCallback?.onRecordStart()
                } else {
                    return super.dispatchTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (currentState == 0) {
                    return super.dispatchTouchEvent(ev)
                }
                // Sliding above the record button switches to cancel mode, sliding back onto it resumes recording
                val isInside = touchBounds.contains(x, y)
                // Example with bounds spanning x 100..200 and top 500: (150, 420) arms cancel,
                // while (250, 420) lies beside the icon and changes nothing.
                val isOutsideButAboveCancelLine = x > touchBounds.left
                        && x < touchBounds.right
                        && y < touchBounds.top
                if (currentState == stateRecording && isOutsideButAboveCancelLine) {
                    currentState = stateCancel
                    binding.cancelIcon.visibility = View.VISIBLE
                } else if (currentState == stateCancel && isInside) {
                    currentState = stateRecording
                    binding.cancelIcon.visibility = View.GONE
                }
            }

            MotionEvent.ACTION_UP -> {
                return if (currentState == stateRecording) {
                    // Example: down at 10 000 ms and up at 13 200 ms reports 3 200.
                    val duration = System.currentTimeMillis() - recordStartTime
                    recordCallback?.onRecordFinish(duration)
                    reset()
                    true
                } else if (currentState == stateCancel) {
                    recordCallback?.onRecordCancel()
                    reset()
                    true
                } else {
                    super.dispatchTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // No recording is active, so the event is handled normally.
                if (currentState == 0) {
                    return super.dispatchTouchEvent(ev)
                }
                recordCallback?.onRecordCancel()
                reset()
            }

            else -> {
                return super.dispatchTouchEvent(ev)
            }
        }
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            volumeLeftIcon.setImageDrawable(volumeDrawable)
            volumeRightIcon.setImageDrawable(volumeDrawableMirror)
            // Both icons get the same level; one is turned 180 degrees so the pair mirrors, and
            // RTL swaps which side is turned.
            if (LocaleUtils.isRtl()) {
                volumeLeftIcon.rotation = 180f
            } else {
                volumeRightIcon.rotation = 180f
            }
        }

    }

    /**
     * touchBounds copies voiceIcon's bounds after every layout; before the first layout it is
     * empty, so contains is false and touches pass through.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        with(touchBounds) {
            this.left = binding.voiceIcon.left
            this.top = binding.voiceIcon.top
            this.right = binding.voiceIcon.right
            this.bottom = binding.voiceIcon.bottom
        }
    }

    fun setRecordCallback(callback: RecordCallback) {
        recordCallback = callback
    }

    fun getRecordCallback(): RecordCallback? = recordCallback

}
