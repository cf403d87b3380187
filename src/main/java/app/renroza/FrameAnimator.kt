/*
 * Cycles an ImageView through the drawables listed in a typed array resource, one frame per
 * interval, by reposting one Runnable on the view. The attached flag, shared with
 * AttachStateListener, and the running flag each stop the chain. The listener clears attached on
 * detach and reposts the Runnable on reattach.
 */
package app.renroza

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.ArrayRes

class FrameAnimator(
    view: ImageView,
    context: Context,
    @ArrayRes arrayId: Int,
    interval: Long,
    loop: Boolean,
) {
    val frameIds = run {
        val ta = context.resources.obtainTypedArray(arrayId)
        // An entry that is not a resource becomes -1, and the TypedArray is recycled straight
        // after copying.
        IntArray(ta.length()) { i -> ta.getResourceId(i, -1) }
            .also { ta.recycle() }
    }
    val lastIndex = frameIds.size - 1
    /**
     * Starts true so that the post from init runs even before the first attach event.
     */
    var attached = true
    var frameIndex = 0
    val interval = interval
    var running = true
    val loop = loop
    val view: View? = view
    val frameRunnable = Runnable { beginWeakTask() }
    var listener: FrameListener? = null
    val attachListener = AttachStateListener(this)

    init {
        this.view?.post(frameRunnable)
        this.view?.addOnAttachStateChangeListener(attachListener)
    }

    // Shows the next frame and schedules the following one.
    private fun beginWeakTask() {
        if (!attached || !running) return

        val view = this.view as? ImageView ?: return
        // A run that does not loop ends after its last frame (at once for an empty array).
        if (!loop && frameIndex >= lastIndex) { running = false; listener?.onStop(); return }
        if (frameIds.isEmpty()) return

        // The index advances before display, so the first frame shown is index 1. With 3 frames, a
        // looping run goes 1, 2, 0, 1, and so on, while a run that does not loop shows 1 and 2 and
        // then stops.
        frameIndex = (frameIndex + 1).takeIf { it <= lastIndex } ?: 0
        view.setImageResource(frameIds[frameIndex])
        listener?.onFrame()
        view.postDelayed(frameRunnable, interval)
    }

    /**
     * Callbacks for animation events.
     */
    interface FrameListener {
        fun onFrame()
        fun onStart()
        fun onStop()
    }
}
