package com.norrira.lite.main.view.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.main.explore.WaterRippleUpdater

/**
 * Written from its callers (NewUserRoomAdapter's new-user guide, WaterRippleUpdater): one ring
 * that grows from the centre to the view's edge and fades out, repeating until
 * cancelAnimations. The updater sets [radius] and redraws.
 */
class WaterRippleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var radius = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var animator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, minOf(w, h) / 2f).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(WaterRippleUpdater(this@WaterRippleView))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val max = minOf(width, height) / 2f
        if (max <= 0f) return
        paint.alpha = (255 * (1f - radius / max)).toInt().coerceIn(0, 255)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    fun cancelAnimations() {
        animator?.cancel()
        animator = null
    }
}
