/*
 * Hosts a ViewPager as its first child and lets it be dragged vertically through a ViewDragHelper
 * driven by DragCallback. dispatchTouchEvent forwards moves straight to the pager and marks each
 * move as vertical when its vertical delta is larger. onInterceptTouchEvent then claims the
 * gesture, onTouchEvent feeds it to the helper, and computeScroll advances any settle animation.
 * maxDragDistance, settleThreshold (both in pixels) and hasDragged are shared with the callback.
 */
package com.norrira.lite.app_base.picturepreview.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import androidx.customview.widget.ViewDragHelper as ViewDragger
import app.callback3.ResultCallback
import kotlin.math.abs

class PreViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isVerticalDrag = false

    lateinit var dragHelper: ViewDragger
    /**
     * Set only in onFinishInflate, so the container must be inflated from layout with a ViewPager
     * as child 0 before any touch arrives.
     */
    lateinit var viewPager: ViewPager

    /**滑动的最大距离*/
    var maxDragDistance = 0
    /**是否已经拖拽过了*/
    var hasDragged = false

    var lastTouchX = 0f
    var lastTouchY = 0f

    private val callbackLazy = lazy {
        DragCallback(this)
    }

    // 回弹阈值（像素）
    var settleThreshold = 100

    fun setOnDragChangeListener(listener: ResultCallback) {
    }

    //触摸事件分发
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                // A new gesture clears hasDragged, so the callback again blocks an initial upward
                // move.
                hasDragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.x - lastTouchX
                val deltaY = ev.y - lastTouchY

                //垂直移动距离大于水平移动距离
                viewPager.dispatchTouchEvent(ev)
                // Compares only the step since the last move event, so the decision can change
                // within one gesture.
                isVerticalDrag = abs(deltaY) > abs(deltaX)

                lastTouchX = ev.x
                lastTouchY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 重置状态
                isVerticalDrag = false
                lastTouchX = 0f
                lastTouchY = 0f
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    init {
        //背景颜色
        setBackgroundColor(Color.TRANSPARENT)
        // Converts 100 dp to pixels with rounding; for example, density 3 gives 300.5, stored as
        // 300.
        settleThreshold = (settleThreshold * context.resources.displayMetrics.density + 0.5f).toInt()

        dragHelper = ViewDragger.create(this, getCb())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewPager = getChildAt(0) as ViewPager
    }

    //拦截
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 检查是否需要拦截
        val shouldIntercept = dragHelper.shouldInterceptTouchEvent(ev)

        //多点触摸
        if(ev.pointerCount > 1 && ev.action == MotionEvent.ACTION_MOVE) {
            return false
        }

        // The helper still sees every event so it can track the gesture, but the answer depends
        // only on isVerticalDrag.
        return isVerticalDrag || shouldIntercept && isVerticalDrag
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A height of 1920 gives a limit of 640.
        super.onSizeChanged(w, h, oldw, oldh)
        //最大拖动距离，为控件高度的1/3
        maxDragDistance = height/3
    }

    //跟踪触摸事件
    override fun onTouchEvent(ev: MotionEvent): Boolean {

        //多点触摸
        if(ev.pointerCount > 1) {
            return false
        }

        // Exceptions from the helper are caught, and the event still counts as consumed.
        try {
            dragHelper.processTouchEvent(ev)
        } catch (e:Exception) {
        }

        return true
    }

    //getter
    private fun getCb(): DragCallback {
        return callbackLazy.value
    }

    private fun getCurrentPhotoView(): PicturePreview {
        return viewPager.getChildAt(viewPager.currentItem) as PicturePreview


    }






    override fun computeScroll() {
        super.computeScroll()
        // continueSettling returns true while the slide is unfinished, so each redraw moves the
        // animation one more frame.
        if (dragHelper.continueSettling(false)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
