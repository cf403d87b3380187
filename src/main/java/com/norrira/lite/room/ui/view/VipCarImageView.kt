/*
 * Shows a VIP badge whose image and size are chosen by level; the view is passed to
 * ViewUtils.setGone when level is below 2 or userType is not positive.
 */
package com.norrira.lite.room.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.gallery.util.DensityUtils
import com.norrira.lite.R
import app.ui3.ViewUtils

class VipCarImageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int = 0
) : ImageView(context, attr, defStyle) {
    fun applyVipStyle(level: Int, userType: Int, isSmall: Boolean) {
        if (level < 2 || userType <= 0) {
            ViewUtils.setGone(this)
        } else {
            ViewUtils.setVisible(this)
        }

        // layoutParams must already be set, for example by inflation in a parent, since its width
        // and height are written directly. Levels other than 2, 3 and 4 leave the size and image
        // as they were, so level 5 with userType 1 is made visible unchanged.
        val lp = layoutParams;
        if (level == 2 || level == 3) {
            if (isSmall) {
                lp.width = DensityUtils.dpToPx(63f)
                lp.height = DensityUtils.dpToPx(25f)
            } else {
                lp.width = DensityUtils.dpToPx(90f)
                lp.height = DensityUtils.dpToPx(36f)
            }
        } else if (level == 4) {
            if (isSmall) {
                lp.width = DensityUtils.dpToPx(63f)
                lp.height = DensityUtils.dpToPx(31f)
            } else {
                lp.width = DensityUtils.dpToPx(86f)
                lp.height = DensityUtils.dpToPx(43f)
            }
        }
        // Assigning layoutParams back makes the view request a new layout with the new size.
        layoutParams = lp

        when (level) {
            2 -> {
                setImageResource(R.drawable.room_ic_room_user_vip2);
            }
            3 -> {
                setImageResource(R.drawable.room_ic_room_user_vip3);
            }
            4 -> {
                setImageResource(R.drawable.room_ic_room_user_vip4);
            }
        }
    }
}
