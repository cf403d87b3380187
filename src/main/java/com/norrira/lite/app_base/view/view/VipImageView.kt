/*
 * Shows a VIP level badge. setVipIcon calls ViewUtils.setInvisible and returns when visible is 0;
 * otherwise it makes the view visible, fit-centres the image and picks an icon by level.
 */
package com.norrira.lite.app_base.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.res.DrawableResIds
import app.ui3.ViewUtils

class VipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_LEVEL = 0
    }

    fun setVipIcon(visible: Int, level: Int) {
        if (visible == 0) {
            ViewUtils.setInvisible(this)
            return
        }
        ViewUtils.setVisible(this)
        scaleType = ScaleType.FIT_CENTER
        // Levels above 4 are capped at 4, so level 7 shows icon_aristocracy_4. A level of 0 or
        // below, including DEFAULT_LEVEL, reaches ViewUtils.setGone.
        val levelLocal: Int = if (level > 4) {
            4
        } else {
            level
        }
        when (levelLocal) {
            1 -> setImageResource(DrawableResIds.icon_aristocracy_1)
            2 -> setImageResource(DrawableResIds.icon_aristocracy_2)
            3 -> setImageResource(DrawableResIds.icon_aristocracy_3)
            4 -> setImageResource(DrawableResIds.icon_aristocracy_4)
            5 -> setImageResource(DrawableResIds.icon_aristocracy_5)
            6 -> setImageResource(DrawableResIds.icon_aristocracy_6)
            else -> ViewUtils.setGone(this)
        }
    }
}
