/*
 * Spawns a small icon, picked at random from six drawables, on each animateBubble call. The icon
 * flies along a randomized cubic Bezier path from near the bottom to the top edge while it fades
 * out and grows from 0 to 0.6 scale. onMeasure caches the view size that animateBubble uses to
 * place every path point, so calls made before the first measure work with zero sizes. Each
 * animation frame's path point goes to BubbleMoveListener, and the animator's lifecycle events go
 * to BubbleAnimatorListener; both are given the new ImageView.
 */
package com.norrira.lite.room.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.gallery.util.DensityUtils
import res.ChatGiftDrawables
import app.room.ui3.BubbleAnimatorListener
import app.room.ui3.BubbleMoveListener

class BubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle:Int = 0) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Filled once from the constructor. animateBubble picks a random entry, so the list must not
     * be empty; an entry is null if getDrawable returns null.
     */
    var bubbleDrawables: List<Drawable?> = ArrayList()

    val bubbleWidth = DensityUtils.dpToPx(40f)
    val bubbleHeight = DensityUtils.dpToPx(40f)

    val animDuration = 2600

    /**
     * Keeps the start point half a bubble above the bottom edge: 40dp at density 3 is 120px, so
     * start Y becomes viewHeight - 60.
     */
    val halfHeight = bubbleHeight / 2
    /**
     * Subtracted from the width to get xAxisMax, the horizontal range for every path point. A
     * 300px-wide view gives xAxisMax 220 and a start X of 110.
     */
    val riseDistance = 80

    var viewWidth = 0
    var viewHeight = 0

    init {
        loadBubbleDrawables(context)
    }

    fun loadBubbleDrawables(context: Context) {
        val list = ArrayList<Drawable?>()
        list.add(ContextCompat.getDrawable(context, ChatGiftDrawables.icon_room_love_1))
        list.add(ContextCompat.getDrawable(context, ChatGiftDrawables.icon_room_love_2))
        list.add(ContextCompat.getDrawable(context, ChatGiftDrawables.icon_room_love_3))
        list.add(ContextCompat.getDrawable(context, ChatGiftDrawables.icon_room_love_4))
        list.add(ContextCompat.getDrawable(context, ChatGiftDrawables.icon_room_love_5))
        list.add(ContextCompat.getDrawable(context, ChatGiftDrawables.icon_room_love_6))
        bubbleDrawables = list
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // animateBubble reads these cached sizes rather than measuring again.
        viewWidth = measuredWidth
        viewHeight = measuredHeight

    }

    fun animateBubble(){
        val xAxisMax = (viewWidth - riseDistance)
        val yAxisMax = (viewHeight - halfHeight)
        val layoutParams = LinearLayout.LayoutParams(bubbleWidth,bubbleHeight)
        // Math.random() is in [0, 1), so the truncated product is 0..size-1. With six drawables,
        // 0.99 * 6 = 5.94 becomes index 5.
        val randomIndex = (Math.random() * bubbleDrawables.size).toInt()
        val image = ImageView(context)
        val mutate = bubbleDrawables[randomIndex]
        image.setImageDrawable(mutate)
        // Every call adds a new child ImageView for this bubble.
        addView(image,layoutParams)

        //透明度
        val alpha =  ObjectAnimator.ofFloat(image, "alpha", 1f, 0f).apply {
            duration = animDuration.toLong()
        }

        //缩放
        val scaleX =  ObjectAnimator.ofFloat(image, "scaleX", 0f, 0.6f).apply {
            duration = 1000
        }

        val scaleY =  ObjectAnimator.ofFloat(image, "scaleY", 0f, 0.6f).apply {
            duration = 1000
        }

        //设置贝塞尔曲线的初始值，终止值和控制点
        val startX = (xAxisMax / 2).toFloat()
        val startY = yAxisMax.toFloat()
        // X falls in [0.1, 0.6) of xAxisMax. Y falls between startY and half of it: with startY
        // 500 and a random value of 0.4, Y is 400.
        val point1 =  floatArrayOf((xAxisMax * 0.1).toFloat() + (Math.random() * xAxisMax * 0.5).toFloat(),(startY - Math.random() * startY * 0.5).toFloat())
        // Y is a random fraction of the gap between the bottom and the first control point. With
        // 500 - 400 = 100 and a random value of 0.5, Y is 50, near the top.
        val point2 =  floatArrayOf(((Math.random() * xAxisMax).toFloat()),(((startY - point1[1]) * Math.random()).toFloat()))

        // The path ends at a random X across xAxisMax, on the top edge.
        val endX = (xAxisMax * Math.random()).toFloat()
        val endY = 0f
        val start = floatArrayOf(startX,startY)
        val end = floatArrayOf(endX,endY)

        val bezierEvaluator = BezierEvaluator(point1,point2)
        val bubbleAnim = ValueAnimator.ofObject(bezierEvaluator,start,end).apply {
            duration = animDuration.toLong()
            //移动监听
            addUpdateListener(BubbleMoveListener(image))
            addListener(BubbleAnimatorListener(this@BubbleView,image))
        }
        bubbleAnim.duration = animDuration.toLong()
        val animatorSet = AnimatorSet().apply {
            // play().with() starts the movement, fade and both scales together.
            play(bubbleAnim).with(alpha).with(scaleX).with(scaleY)
        }
        animatorSet.start()

    }

    /**
     * Evaluates the cubic Bezier (1-t)^3 P0 + 3t(1-t)^2 P1 + 3t^2(1-t) P2 + t^3 P3, where P0 and
     * P3 are the animator's start and end. At t=0 it returns the start and at t=1 the end; at
     * t=0.5 the weights are 0.125, 0.375, 0.375 and 0.125. A fresh array is returned on every
     * frame.
     */
    inner class BezierEvaluator(controlPoint1: FloatArray, controlPoint2: FloatArray) :TypeEvaluator<FloatArray> {
        var controlPoint1: FloatArray = controlPoint1
        var controlPoint2: FloatArray = controlPoint2
        override fun evaluate(t: Float, point0: FloatArray, point3: FloatArray): FloatArray {
            val result = FloatArray(2)
            //依据三次公式求点
            result[0] = point0[0] * (1 - t) * (1 - t) * (1 - t) + 3 * controlPoint1[0] * t * (1 - t) * (1 - t) + 3 * controlPoint2[0] * t * t * (1 - t) + point3[0] * t * t * t
            result[1] = point0[1] * (1 - t) * (1 - t) * (1 - t) + 3 * controlPoint1[1] * t * (1 - t) * (1 - t) + 3 * controlPoint2[1] * t * t * (1 - t) + point3[1] * t * t * t
            return result
        }
    }

}
