/*
 * Draws rings that grow out from the view's center while fading and thinning, and shows the view
 * only while its animation runs. A lazily built ValueAnimator runs once from 0 to maxRadius over
 * three seconds, and its update listener is given the view and the animator. onDraw turns progress
 * into each ring's radius, alpha and stroke width.
 */
package com.norrira.lite.room.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.room.ui3.WaveAnimUpdater
import app.ui3.ViewUtils

class WaveMicView(context: Context, attributeSet: AttributeSet?) :
        View(context, attributeSet) {
    val paint = Paint()

    var progress = 0.0f

    val maxRadius = 100f

    /**
     * 25 dp converted to whole pixels with rounding, using the system display density; at density
     * 2 this gives 50 px.
     */
    var startRadiusOffset = (25f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()

    var numberOfPieces = 2

    var mStrokeWidth = (2f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()

    var mColor = Color.WHITE

    init {
        ViewUtils.setInvisible(this)

        paint.strokeWidth = mStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    private val mAnimator by lazy {
        val animator = ValueAnimator()
        animator.setFloatValues(0F, maxRadius)
        animator.addUpdateListener(
                WaveAnimUpdater(this, animator)
        )
        animator.duration = 3000L
        animator.repeatCount = 0
        animator.interpolator = LinearInterpolator()
        animator
    }

    fun startAnimation() {
        if (mAnimator.isRunning) {
            return
        }
        mAnimator.start()
    }

    fun stopAnimation() {
        mAnimator.cancel()
    }

    /**
     * This block must come after the mAnimator declaration, because property initializers and init
     * blocks run in declaration order. Above it, the lazy delegate would still be null when this
     * block runs.
     */
    init {
        mAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                ViewUtils.setVisible(this@WaveMicView)
            }

            // Also reached after cancel(), since ValueAnimator calls onAnimationEnd on
            // cancellation, so stopAnimation hides the view too.
            override fun onAnimationEnd(animation: Animator) {
                ViewUtils.setInvisible(this@WaveMicView)
            }
        })
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawFilter = PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        val w = (width / 2.0F) - startRadiusOffset
        // Spacing between rings. With width 200, offset 50 and stroke 4, w is 50 and pieceW is 4 +
        // (50 - 8) / 1 = 46.
        val pieceW = mStrokeWidth + (w - mStrokeWidth * numberOfPieces) / (numberOfPieces - 1)
        for (i in 0 until numberOfPieces) {
            val maxPieceW = (width / 2.0f) + (numberOfPieces - 1) * pieceW
            // Ring i trails ring 0 by i * pieceW. In the example at progress 50, ring 0 is 50 + 96
            // * 0.5 - 4 = 94 and ring 1 is 48.
            val circleR = startRadiusOffset + (maxPieceW - startRadiusOffset) * (progress / maxRadius) - i * pieceW - mStrokeWidth
            // 透明度
            val alpha = (1 - ((circleR - startRadiusOffset) / ((width / 2.0f) - startRadiusOffset))).let { p ->
                val max = 0.8f
                // Alpha drops as a ring nears the edge and is capped at 0.8. Ring 0 at 94 gets
                // 0.12, and ring 1 at 48 gets 1.04, which is capped to 0.8.
                if (p > max) max else p
            }
            // replace the alpha channel of mColor with the clamped ring alpha
            val argb = (alpha * 255).toInt().let { a ->
                val min = 255
                val max = 0
                if (a > min) min else if (a < max) max else a
            }.let { a ->
                val c = mColor
                (c and 0x00ffffff) + (a shl 24)
            }
            paint.color = argb
            // The stroke shrinks linearly to half its width as progress reaches maxRadius, giving
            // 3 px at progress 50 in the example.
            paint.strokeWidth = mStrokeWidth * (1.0f - progress / (maxRadius * 2.0F))
            // Only rings between just inside the start offset and the view's half width are drawn.
            if (circleR <= width / 2.0f && circleR >= startRadiusOffset - mStrokeWidth) {
                canvas?.drawCircle(width / 2.0f, height / 2.0f, circleR, paint)
            }
        }
    }
}
