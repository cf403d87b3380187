/*
 * Shows a sex icon: setSex makes the view visible, then picks the female icon for 0 and the male
 * icon for 1, and calls ViewUtils.setGone for any other value.
 */
package com.norrira.lite.app_base.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.res.DrawableResIds
import app.ui3.ViewUtils

class SexImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    fun setSex(sex: Int) {
        ViewUtils.setVisible(this)
        ViewUtils.setVisible(this)
        when (sex) {
            0 -> setImageResource(DrawableResIds.base_icon_female)
            1 -> setImageResource(DrawableResIds.base_icon_male)
            else -> ViewUtils.setGone(this)
        }
    }
}
