/*
 * Implements drag-to-dismiss for the image preview: while the unzoomed image is scrolled or flung,
 * it shrinks, fades the background and follows the finger vertically. On release, a vertical drag
 * beyond 99 pixels either way plays the exit animation; otherwise the image and background snap
 * back. dragOffset carries the last vertical offset from updateDrag to onTouchUp.
 */
package app.imagepreview

import android.view.MotionEvent
import app.gesture.SwipeDetector
import app.gesture.TouchListener
import com.app.selectPicture.view.photoview.PhotoView
import com.norrira.lite.app_base.view.image_preview.PreViewActivity
import kotlin.math.abs
import kotlin.math.absoluteValue

class PreviewSwipeListener(
    val activity: PreViewActivity,
    val dismissState: SwipeDetector,
) : TouchListener {

    var dragOffset: Float = 0f

    override fun onTouchDown(event: MotionEvent) = Unit

    override fun onTouchUp(event: MotionEvent) {
        // Dragged far enough: close the preview
        if (dragOffset.absoluteValue > 99f) {
            activity.playExitAnimation()
            return
        }

        // Otherwise restore the unscaled image and an opaque background
        val imageView: PhotoView = activity.binding.photoHolder.imageView
        if (imageView.scale == 1f) {
            activity.binding.container.background.alpha = 255
            imageView.translationY = 0f
            imageView.scaleY = 1f
            imageView.scaleX = 1f
        }
    }

    override fun onTouchScroll(event: MotionEvent, startScrollRate: Float) {
        updateDrag(event, startScrollRate)
    }

    override fun onTouchCancel(event: MotionEvent) = Unit

    override fun onTouchFling(event: MotionEvent, startFlingRate: Float) {
        updateDrag(event, startFlingRate)
    }

    override fun onTouchMove(event: MotionEvent) = Unit

    fun updateDrag(event: MotionEvent, gestureDelta: Float) {
        val imageView: PhotoView = activity.binding.photoHolder.imageView
        // Only acts at PhotoView zoom 1, so a zoomed image is left untouched and dragOffset keeps
        // its last value.
        if (imageView.scale == 1f) {
            // Scale falls linearly with the gesture delta relative to screen height; for example,
            // a delta of 400 on a 2000-pixel screen gives 0.8, and the alpha becomes 204.
            val scale = 1 - abs(gestureDelta / activity.screenHeight)
            activity.binding.container.background.alpha = (255 * scale).toInt()
            imageView.scaleY = scale
            imageView.scaleX = scale
            val translateY = event.y - dismissState.startLocalY
            imageView.translationY = translateY
            dragOffset = translateY
        }
    }
}
