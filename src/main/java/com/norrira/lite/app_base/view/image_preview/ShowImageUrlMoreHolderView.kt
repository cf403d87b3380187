/*
 * Builds its children in code, each with a fixed id, and stacks them so that the error image draws
 * over the full image, which draws over the thumbnail, with the centred progress bar on top. All
 * three images share one tap listener and one long-press handler. reset leaves every child hidden,
 * which is also the starting state.
 */
package com.norrira.lite.app_base.view.image_preview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.gesture.SwipeDetector
import app.imagepreview.PreviewClickListener
import app.res.ResourceIds
import com.app.selectPicture.view.photoview.PhotoView
import previewaction.ActionHandler
import previewaction.PreviewAction

/**
 * Written from its callers (ImagePreviewBinding, PreViewActivity, PreviewClickListener,
 * PreviewSwipeListener, ImagePreviewLoadCallback): the preview's photo holder. It stacks the small
 * thumbnail, the full image, the error image and a progress bar; a tap on an image sends
 * PreviewAction.Default and a long press PreviewAction.LongClick to [actionHandler] with
 * [imageUrl]; touches also go to the swipe detector set by setTouchManager.
 */
class ShowImageUrlMoreHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var imageUrl: String = ""
    var actionHandler: ActionHandler<String, PreviewAction>? = null
    /**
     * Stays null until setTouchManager is called; until then, touches pass through unchanged.
     */
    private var touchManager: SwipeDetector? = null

    val imageViewSmall = ImageView(context).apply { id = ResourceIds.layout_show_image_url_more_pic_small }
    val imageView = PhotoView(context).apply { id = ResourceIds.layout_show_image_url_more_pic_iv }
    val mLayoutImageErr = ImageView(context).apply { id = ResourceIds.layout_show_image_url_more_pic_iv_err }
    val mProgressBar = ProgressBar(context).apply { id = ResourceIds.layout_show_image_url_more_progress }

    init {
        val clickListener = PreviewClickListener(this)
        for (view in arrayOf<View>(imageViewSmall, imageView, mLayoutImageErr)) {
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            view.setOnClickListener(clickListener)
            view.setOnLongClickListener {
                actionHandler?.handleAction(imageUrl, PreviewAction.LongClick)
                // Returning true consumes the long press, so no tap follows it. With no handler
                // set, nothing is sent, but the press is still consumed.
                true
            }
        }
        addView(mProgressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        reset()
    }

    fun setTagDataListener(listener: ActionHandler<String, PreviewAction>) {
        actionHandler = listener
    }

    fun setTouchManager(manager: SwipeDetector) {
        touchManager = manager
    }

    /** Hides every child and clears the images, ready for a new load. */
    fun reset() {
        imageViewSmall.setImageDrawable(null)
        imageView.setImageDrawable(null)
        imageViewSmall.visibility = View.GONE
        imageView.visibility = View.GONE
        mLayoutImageErr.visibility = View.GONE
        mProgressBar.visibility = View.GONE
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event first, but its result is ignored, so normal dispatch to
        // the children always continues.
        touchManager?.handleTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
}
