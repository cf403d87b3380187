/*
 * A frame layout that overlays empty or error states on a content container supplied by the
 * caller. The init block inflates the status layout before binding looks up its two ViewStubs,
 * which must exist or construction throws. Callers set the state fields, contentContainer and
 * stateImage, then call showEmpty or showError. Setting onRetryClick makes the whole view
 * tappable; a tap hides the state image and the content and then runs the callback.
 */
package com.norrira.lite.app_base.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.StubBinding
import res.LayoutRes2
import app.res.ResourceIds
import app.base4.ViewFinder
import app.ui.gift.NoDoubleClickListener

class PageStatusView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    init {
        LayoutInflater.from(context)
            .inflate(LayoutRes2.layout_page_status, this, true)
    }

    val binding = run {
        val vsEmptyOrError = ViewFinder.findViewRecursive(this, ResourceIds.vsEmptyOrError) as ViewStub?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ResourceIds.vsEmptyOrError)
            )
        val vsLoading = ViewFinder.findViewRecursive(this, ResourceIds.vsLoading) as ViewStub?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ResourceIds.vsLoading)
            )
        StubBinding(this, vsEmptyOrError, vsLoading)
    }

    /**
     * A value of 0 leaves stateImage's current drawable in place when the empty state shows.
     */
    var stateIndex = DEFAULT_INDEX

    // Color and drawable backgrounds share the same resource field
    var stateBgRes: Int = 0

    fun setStateBgColorRes(color: Int) {
        stateBgRes = color
    }

    fun setStateBgDrawableRes(drawable: Int) {
        stateBgRes = drawable
    }

    var stateText: String = ""

    var stateTextRes: Int = 0

    var stateDesc: String = ""

    /**
     * Hides the content container and the state image before running onRetryClick, while this view
     * itself stays visible.
     */
    private val retryClickListener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            contentContainer?.visibility = GONE
            stateImage?.visibility = GONE
            onRetryClick?.invoke(v)
        }
    }

    /** While a callback is set, a tap on this view goes through retryClickListener. */
    var onRetryClick: ((View) -> Unit)? = null
        set(value) {
            field = value
            // Setting null also removes the click listener, so the view stops taking taps.
            setOnClickListener(value?.let { retryClickListener })
        }

    /**
     * This class never looks these views up; both stay null until a caller assigns them, and every
     * use skips them while they are null.
     */
    var contentContainer: ViewGroup? = null
    var stateImage: ImageView? = null

    /**
     * Shows the state image and its text over the hidden content, on stateBgRes when one is set:
     * empty shows stateIndex and stateDesc (setEmptyStatus), error shows stateTextRes and
     * stateText (showStatus).
     */
    fun showEmpty() = showState(stateDesc, stateIndex)

    fun showError() = showState(stateText, stateTextRes)

    /**
     * A zero background or image keeps the current one. The text goes to tv_page_status only if
     * that view is already in the hierarchy, because neither stub is inflated here.
     */
    private fun showState(text: String, image: Int) {
        visibility = VISIBLE
        if (stateBgRes != 0) setBackgroundResource(stateBgRes)
        contentContainer?.visibility = GONE
        findViewById<TextView>(com.norrira.lite.R.id.tv_page_status)?.text = text
        stateImage?.apply {
            if (image != DEFAULT_INDEX) setImageResource(image)
            visibility = VISIBLE
        }
    }
}
