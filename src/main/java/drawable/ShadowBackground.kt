/*
 * build reads the fields at call time and returns a new GradientDrawable each time; the defaults
 * give a zero-width stroke and square corners.
 */
package drawable

import android.graphics.drawable.GradientDrawable

/**
 * A rounded background with a stroke, built through [Builder] (stroke width and colour and corner
 * radius, in px).
 */
class ShadowBackground private constructor() {

    class Builder {
        var strokeWidth = 0f
        var strokeColor = 0
        var cornerRadius = 0f

        fun build(): GradientDrawable = GradientDrawable().apply {
            // The width is truncated, so 1.8f gives a 1 px stroke.
            setStroke(strokeWidth.toInt(), strokeColor)
            cornerRadius = this@Builder.cornerRadius
        }
    }
}
