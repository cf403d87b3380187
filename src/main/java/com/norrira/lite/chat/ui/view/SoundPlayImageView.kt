/*
 * Animates a speaker icon by stepping a LevelListDrawable through levels 0, 1 and 2 every 500 ms
 * while playing, then resting on level 2 when stopped. start and stop drive an AnimationHandler
 * that reschedules itself until its stopped flag is set.
 */
package com.norrira.lite.chat.ui.view

import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.ImageView
import java.lang.ref.WeakReference

class SoundPlayImageView : ImageView {
    /**
     * Set in onFinishInflate; calling start before that throws because the property is lateinit.
     */
    private lateinit var levelDrawable: LevelListDrawable
    var animHandler: AnimationHandler? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The handler is built once and reused; clearing stopped first lets a restarted handler
     * reschedule itself again.
     */
    fun start() {
        animHandler?.stopped = false
        if (animHandler == null) {
            animHandler = AnimationHandler(WeakReference(levelDrawable))
        }
        animHandler?.apply {
            sendMessage(obtainMessage(0))
        }
    }

    fun stop() {
        animHandler?.stopped = true
        animHandler?.removeMessages(0)
        // Reads the view's current drawable, which must still be a LevelListDrawable.
        val drawable = drawable as LevelListDrawable
        drawable.apply {
            level = 2
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        levelDrawable = drawable as LevelListDrawable
        levelDrawable.level = 2
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    class AnimationHandler(private val drawableRef: WeakReference<LevelListDrawable>) : Handler() {
        var stopped: Boolean = false
        override fun handleMessage(msg: Message) {
            // send new message if we haven't been stopped.
            if (!stopped)
                sendMessageDelayed(obtainMessage(0), 500)

            // set the next level
            drawableRef.get()?.let {
                // Steps 2 to 0, 0 to 1 and 1 to 2; if the drawable was collected, the step is
                // skipped but scheduling goes on.
                it.level = (it.level + 1) % 3
            }
        }
    }
}
