/*
 * Image view showing one of three sidebar number drawables, chosen by setRange, with an optional
 * rounded dark overlay when enableMask is true. onSizeChanged computes an inset rectangle and
 * draws a translucent rounded rectangle into an offscreen bitmap. onDraw then fills that rectangle
 * black in a saved layer and blends the bitmap in with DST_IN. The result is a black rounded
 * rectangle at the bitmap's low alpha, laid over the image.
 */
package com.norrira.lite.room.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.gallery.util.DensityUtils
import com.norrira.lite.R

class LuckyNumberView @JvmOverloads constructor(context: Context,attrs: AttributeSet?,defStyle: Int=0): AppCompatImageView(context,attrs,defStyle) {

    val countDownDuration = 3000L

    // 属性
    var enableMask = false
    var countDownEnabled = true

    // 工具
    val layerBounds = RectF()
    val maskRect = RectF()
    val paint = Paint()
    /**
     * Created only in onSizeChanged; drawing with enableMask true before the first size change
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bitmap: Bitmap
    val cornerRadius = DensityUtils.dpToPx(10f).toFloat()
    val paddingOffset = DensityUtils.dpToPx(2f).toFloat()
    val bottomInset = DensityUtils.dpToPx(4f).toFloat()
    val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    val maskColor = Color.parseColor("#000000")
    val borderColor = Color.parseColor("#33000000")

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!enableMask) return

        // The layer is limited to layerBounds, and its contents are composited onto the image at
        // restoreToCount.
        val state = canvas.saveLayer(layerBounds, paint, Canvas.ALL_SAVE_FLAG)

        // 1. 绘制遮罩矩形
        paint.color = maskColor
        canvas.drawRect(maskRect, paint)

        // 2. 设置混合模式
        paint.xfermode = xfermode

        // 3. 绘制遮罩位图
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        // 4. 关闭混合模式
        paint.xfermode = null
        canvas.restoreToCount(state)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 计算绘制区域
        val right = measuredWidth - paddingStart - paddingEnd
        val left = paddingOffset
        val bottom = measuredHeight - paddingTop - paddingBottom - bottomInset
        val top = 0f
        val myleft = left + paddingStart
        val mytop = top + paddingTop

        // 1. 设置圆角遮罩的显示区域
        layerBounds.set(myleft, mytop, myleft + right - left * 2, mytop + bottom)

        // 2. 设置圆角矩形区域
        maskRect.set(layerBounds)

        // 3. 创建遮罩所需的bitmap
        val dm = resources.displayMetrics
        // A new full-size bitmap is made on each size change, so drawBitmap at (0, 0) lines up
        // with the view's coordinates.
        bitmap = Bitmap.createBitmap(dm, w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 4. 在bitmap上绘制一个圆角矩形
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.color = borderColor
        canvas.drawRoundRect(layerBounds, cornerRadius, cornerRadius, borderPaint)

    }

    fun setRange(range: Int) {
        // Ranges 1 to 3 pick their own drawable; any other value falls back to the range-1 image.
        setImageResource(when (range) {
            1 -> R.drawable.room_ic_room_body_sidebar_number
            2 -> R.drawable.room_ic_room_body_sidebar_number_2
            3 -> R.drawable.room_ic_room_body_sidebar_number_3
            else -> R.drawable.room_ic_room_body_sidebar_number
        })
    }

    fun setCountDownEnable(countDown:Boolean){
        countDownEnabled = countDown
    }

}
