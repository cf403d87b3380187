/*
 * An image view that masks its drawn picture to a circle or a rounded rectangle and can stroke a
 * border around that shape. Corner radii, border and shape flags are read once from XML attributes
 * in init, which fills the outer (border) and inner (content mask) radius arrays. onSizeChanged
 * and updateBounds turn the view size into borderRect and contentRect. onDraw renders the image
 * into an offscreen layer over contentRect, erases pixels outside the shape with a PorterDuff mode
 * picked by API level, and draws the border last. paint and clipPath are shared by the mask and
 * border steps and are reset before each use.
 */
package com.norrira.lite.app_base.view.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import app.res.StyleableRes

class RoundImageView(mContext: Context, attrs: AttributeSet?) :
    AppCompatImageView(
        mContext, attrs, 0
    ) {
    private var viewWidth = 0
    private var viewHeight = 0
    private var cornerRadius = 0
    private var cornerTopStartRadius = 0
    private var cornerTopEndRadius = 0
    private var cornerBottomStartRadius = 0
    private var cornerBottomEndRadius = 0
    /**
     * Read from the bordTrimSrc attribute; when true, the content area shrinks by borderWidth so
     * the image sits inside the border instead of under it.
     */
    private var borderInset = false
    private var square = false
    private var circle = false
    private var circleRadius = 0f
    /**
     * Eight values in the order Path.addRoundRect expects: x and y radius for top-left, top-right,
     * bottom-right and bottom-left. The outer values shape the border stroke and the inner values
     * shape the content mask; both stay zero for circles.
     */
    private val outerCornerRadii = FloatArray(8)
    private val innerCornerRadii = FloatArray(8)
    private val contentRect = RectF()
    private val borderRect = RectF()
    private var borderWidth = 0
    /**
     * -0x1 is the color int 0xFFFFFFFF, opaque white, which is also the attribute default.
     */
    private var borderColor = -0x1
    private val paint = Paint()
    private val clipPath = Path()
    /**
     * Created only on API 28 and later, where onDraw uses it; it stays null on older versions, so
     * the !! uses in onDraw rely on the same SDK check as init.
     */
    private var outerPath: Path? = null
    /**
     * DST_IN up to API 27 and DST_OUT afterwards; it is set once in init.
     */
    private val xfermode: PorterDuffXfermode?
    override fun onDraw(canvas: Canvas) {
        // Everything super draws goes into an offscreen layer bounded by contentRect, so the mask
        // below erases pixels from the image alone before restore composites the layer onto the
        // view.
        canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG)
        try {
            // A failure while drawing the image is only logged, so the mask and border are still
            // drawn.
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clears the stroke style and color left by the previous frame's border drawing.
        paint.reset()
        clipPath.reset()
        if (circle) {
            // With inset, the mask radius is circleRadius minus half the border, otherwise minus
            // the full border; radius 50 with border 4 gives 48 or 46.
            if (borderInset) {
                clipPath.addCircle(
                    viewWidth.toFloat() / 2f, viewHeight.toFloat() / 2f,
                    circleRadius - borderWidth.toFloat() / 2f,
                    Path.Direction.CCW
                )
            } else {
                clipPath.addCircle(
                    viewWidth.toFloat() / 2f, viewHeight.toFloat() / 2f,
                    circleRadius - borderWidth,
                    Path.Direction.CCW
                )
            }
        } else {
            clipPath.addRoundRect(contentRect, innerCornerRadii, Path.Direction.CCW)
        }
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.xfermode = xfermode
        // Up to API 27, drawing the shape with DST_IN keeps layer pixels only where the shape
        // covers them. From API 28, the rectangle minus the shape is drawn with DST_OUT, clearing
        // what lies outside.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(clipPath, paint)
        } else {
            // Clear everything in the bounds that lies outside the rounded shape
            outerPath!!.reset()
            outerPath!!.addRect(contentRect, Path.Direction.CCW)
            outerPath!!.op(clipPath, Path.Op.DIFFERENCE)
            canvas.drawPath(outerPath!!, paint)
        }
        // The xfermode must be dropped before the border is drawn, or the stroke would erase
        // instead of paint.
        paint.xfermode = null
        canvas.restore()
        // The border is drawn after restore, so it lands on top of the masked image and is not
        // clipped by the layer.
        if (borderWidth > 0) {
            if (circle) {
                drawCircleBorder(canvas, borderColor, circleRadius, borderWidth.toFloat())
            } else {
                drawRoundRectBorder(
                    canvas,
                    borderColor,
                    borderRect,
                    outerCornerRadii,
                    borderWidth.toFloat()
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // getDefaultSize with 0 gives the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED.
        // The measured width then becomes an exact spec for both axes, so width 300 with height at
        // most 500 yields a 300 by 300 view.
        if (square) {
            setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec)
            )
            widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(this.measuredWidth, MeasureSpec.EXACTLY)
            heightMeasureSpec = widthMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // The stroke is centred on its path, so the border rectangle is inset by half the stroke
        // to keep it inside the view: 200x100 with border 4 gives (2, 2, 198, 98). Circles take
        // their border from circleRadius instead.
        if (!circle) {
            val strokeHalf = borderWidth.toFloat() / 2f
            borderRect[strokeHalf, strokeHalf, w - strokeHalf] = h - strokeHalf
        }
        updateBounds()
    }

    /**
     * Recomputes contentRect, and for circles also circleRadius, from the last known size. init
     * calls it before any size is set, so the real values come from onSizeChanged.
     */
    private fun updateBounds() {
        if (circle) {
            // The radius is half the smaller side and the circle is centred in the view: 200x100
            // gives radius 50 and contentRect (50, 0, 150, 100), or (54, 4, 146, 96) with an inset
            // border of 4.
            val radius = if (viewWidth > viewHeight) {
                viewHeight.toFloat() / 2f
            } else {
                viewWidth.toFloat() / 2f
            }
            circleRadius = radius
            if (borderInset) {
                contentRect[viewWidth.toFloat() / 2f - radius + borderWidth, viewHeight.toFloat() / 2f - radius + borderWidth, viewWidth.toFloat() / 2f + radius - borderWidth] =
                    viewHeight.toFloat() / 2f + radius - borderWidth
            } else {
                contentRect[viewWidth.toFloat() / 2f - radius, viewHeight.toFloat() / 2f - radius, viewWidth.toFloat() / 2f + radius] =
                    viewHeight.toFloat() / 2f + radius
            }
        } else {
            if (borderInset) {
                contentRect[0f + borderWidth, 0f + borderWidth, viewWidth - borderWidth.toFloat()] =
                    viewHeight - borderWidth.toFloat()
            } else {
                contentRect[0f, 0f, viewWidth.toFloat()] = viewHeight.toFloat()
            }
        }
    }

    /**
     * Strokes the border along bounds with the outer radii, reusing the shared clipPath and paint
     * once the mask step no longer needs them.
     */
    private fun drawRoundRectBorder(
        canvas: Canvas,
        color: Int,
        bounds: RectF,
        radii: FloatArray,
        strokeWidth: Float
    ) {
        clipPath.reset()
        paint.strokeWidth = strokeWidth
        paint.color = color
        paint.style = Paint.Style.STROKE
        clipPath.addRoundRect(bounds, radii, Path.Direction.CCW)
        canvas.drawPath(clipPath, paint)
    }

    private fun drawCircleBorder(
        canvas: Canvas,
        color: Int,
        radius: Float,
        strokeWidth: Float
    ) {
        clipPath.reset()
        paint.strokeWidth = strokeWidth
        paint.color = color
        paint.style = Paint.Style.STROKE
        // Subtracting half the stroke keeps the stroke's outer edge on circleRadius, so the ring
        // fits within the smaller side.
        clipPath.addCircle(
            viewWidth.toFloat() / 2f,
            viewHeight.toFloat() / 2f,
            radius - strokeWidth / 2f,
            Path.Direction.CCW
        )
        canvas.drawPath(clipPath, paint)
    }

    init {
        // Read only here, so start and end corners are resolved for the layout direction at
        // construction time.
        val isRTL = mContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        } else {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            outerPath = Path()
        }
        val array = mContext.obtainStyledAttributes(attrs, StyleableRes.RoundImageView)
        cornerRadius =
            array.getDimension(StyleableRes.RoundImageView_cornerRadius, 0f).toInt()
        cornerTopStartRadius =
            array.getDimension(StyleableRes.RoundImageView_cornerTopStartRadius, 0f).toInt()
        cornerTopEndRadius =
            array.getDimension(StyleableRes.RoundImageView_cornerTopEndRadius, 0f).toInt()
        cornerBottomStartRadius =
            array.getDimension(StyleableRes.RoundImageView_cornerBottomStartRadius, 0f).toInt()
        borderInset = array.getBoolean(StyleableRes.RoundImageView_bordTrimSrc, false)
        circle = array.getBoolean(StyleableRes.RoundImageView_isCircle, false)
        cornerBottomEndRadius =
            array.getDimension(StyleableRes.RoundImageView_cornerBottomEndRadius, 0f).toInt()
        borderWidth = array.getDimension(StyleableRes.RoundImageView_borderWidth, 0f).toInt()
        borderColor = array.getColor(StyleableRes.RoundImageView_borderColor, -0x1)
        square = array.getBoolean(StyleableRes.RoundImageView_isSquare, false)
        // The typed array must be recycled after all attributes are read.
        array.recycle()
        if (!circle) {
            // A uniform cornerRadius takes precedence over per-corner values, and every slot gets
            // the same numbers. Radius 20 with border 4 gives outer 18, and inner 16 when inset or
            // 20 otherwise; a negative outer result is made positive by abs.
            if (cornerRadius > 0) {
                for (i in 0 until 8) {
                    var radius = cornerRadius - borderWidth.toFloat() / 2f
                    if (!(radius > 0f)) {
                        radius = abs(radius)
                    }
                    outerCornerRadii[i] = radius
                    if (borderInset) {
                        innerCornerRadii[i] =
                            (this.cornerRadius - borderWidth).toFloat()
                    } else {
                        innerCornerRadii[i] = this.cornerRadius.toFloat()
                    }
                }
            } else {
                // Per-corner radii apply only when bottom-start is positive; otherwise both arrays
                // stay zero and the corners are square.
                if (cornerBottomStartRadius > 0) {
                    // Swap start and end corners for right-to-left layouts
                    if (isRTL) {
                        val tempTopLeft = cornerTopStartRadius
                        val tempBottomLeft = cornerBottomStartRadius
                        cornerTopStartRadius = cornerTopEndRadius
                        cornerBottomStartRadius = cornerBottomEndRadius
                        cornerTopEndRadius = tempTopLeft
                        cornerBottomEndRadius = tempBottomLeft
                    }
                    // Start maps to the left corners and end to the right, and each corner's x and
                    // y radius are equal.
                    outerCornerRadii[1] = cornerTopStartRadius.toFloat()
                    outerCornerRadii[0] = outerCornerRadii[1]
                    outerCornerRadii[3] = cornerTopEndRadius.toFloat()
                    outerCornerRadii[2] = outerCornerRadii[3]
                    outerCornerRadii[5] = cornerBottomEndRadius.toFloat()
                    outerCornerRadii[4] = outerCornerRadii[5]
                    outerCornerRadii[7] = cornerBottomStartRadius.toFloat()
                    outerCornerRadii[6] = outerCornerRadii[7]
                    // Inner radii are the outer radii minus half the border, whatever borderInset
                    // is: top-start 12 with border 4 gives 10.
                    innerCornerRadii[1] =
                        outerCornerRadii[1] - borderWidth.toFloat() / 2f
                    innerCornerRadii[0] = innerCornerRadii[1]
                    innerCornerRadii[3] =
                        outerCornerRadii[3] - borderWidth.toFloat() / 2f
                    innerCornerRadii[2] = innerCornerRadii[3]
                    innerCornerRadii[5] =
                        outerCornerRadii[5] - borderWidth.toFloat() / 2f
                    innerCornerRadii[4] = innerCornerRadii[5]
                    innerCornerRadii[7] =
                        outerCornerRadii[7] - borderWidth.toFloat() / 2f
                    innerCornerRadii[6] = innerCornerRadii[7]
                }
            }
        }
        updateBounds()
    }
}
