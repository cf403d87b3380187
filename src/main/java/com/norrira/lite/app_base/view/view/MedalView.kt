/*
 * Shows up to three medals parsed from one string, each in its own container with a medal image
 * and a number image. The field lookups rely on the init block inflating the layout first, and
 * both constructors then right-align the number images in RTL layouts. setMedal fills the slots in
 * order and either hides the unused ones or, when showHolder is set, fills them with a placeholder
 * badge.
 */
package com.norrira.lite.app_base.view.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.DrawableResIds
import res.LayoutRes2
import app.res.ResourceIds
import app.base.util.LayoutDirectionUtils
import app.base.util.MedalImageUtils

class MedalView : LinearLayout {

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, LayoutRes2.view_medal, this)
    }

    val medalContainer1: ConstraintLayout = findViewById(ResourceIds.cl_medal1)!!
    val medalContainer2: ConstraintLayout = findViewById(ResourceIds.cl_medal2)!!
    val medalContainer3: ConstraintLayout = findViewById(ResourceIds.cl_medal3)!!

    val medalImage1: ImageView = findViewById(ResourceIds.sdv_medal1)!!
    val medalImage2: ImageView = findViewById(ResourceIds.sdv_medal2)!!
    val medalImage3: ImageView = findViewById(ResourceIds.sdv_medal3)!!

    val numberImage1: ImageView = findViewById(ResourceIds.iv_num_1)!!
    val numberImage2: ImageView = findViewById(ResourceIds.iv_num_2)!!
    val numberImage3: ImageView = findViewById(ResourceIds.iv_num_3)!!

    //是否占位
    var showHolder = false

    /**
     * There is no single-argument constructor, so this view can only be built with an attribute
     * set, as when inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (LayoutDirectionUtils.isRtl()) {
            numberImage1.scaleType = ImageView.ScaleType.FIT_END
            numberImage2.scaleType = ImageView.ScaleType.FIT_END
            numberImage3.scaleType = ImageView.ScaleType.FIT_END
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (LayoutDirectionUtils.isRtl()) {
            numberImage1.scaleType = ImageView.ScaleType.FIT_END
            numberImage2.scaleType = ImageView.ScaleType.FIT_END
            numberImage3.scaleType = ImageView.ScaleType.FIT_END
        }
    }

    /**
     * Medals past the third are ignored. For example, with showHolder false and a value that
     * splits into two medals, slots one and two load their medal, slot three is hidden and the
     * view is shown. With showHolder true and a null value, all three slots show the placeholder
     * with their numbers hidden.
     */
    fun setMedal(value: String?) {
        // Starts hidden so that the final check alone decides whether the view shows.
        visibility = GONE
        val medals = MedalImageUtils.splitMedals(value)
        if (medals.isNotEmpty()) {
            medalContainer1.visibility = View.VISIBLE
            MedalImageUtils.loadMedal(medalImage1, numberImage1, medals[0])
        } else {
            if (showHolder) {
                medalContainer1.visibility = View.VISIBLE
                medalImage1.setImageResource(DrawableResIds.icon_wear_badge_holder)
                numberImage1.visibility = View.GONE
            } else {
                medalContainer1.visibility = View.GONE
                numberImage1.visibility = View.GONE
            }
        }
        if (medals.size > 1) {
            medalContainer2.visibility = View.VISIBLE
            MedalImageUtils.loadMedal(medalImage2, numberImage2, medals[1])
        } else {
            if (showHolder) {
                medalContainer2.visibility = View.VISIBLE
                medalImage2.setImageResource(DrawableResIds.icon_wear_badge_holder)
                numberImage2.visibility = View.GONE
            } else {
                medalContainer2.visibility = View.GONE
                numberImage2.visibility = View.GONE
            }
        }
        if (medals.size > 2) {
            medalContainer3.visibility = View.VISIBLE
            MedalImageUtils.loadMedal(medalImage3, numberImage3, medals[2])
        } else {
            if (showHolder) {
                medalContainer3.visibility = View.VISIBLE
                medalImage3.setImageResource(DrawableResIds.icon_wear_badge_holder)
                numberImage3.visibility = View.GONE
            } else {
                medalContainer3.visibility = View.GONE
                numberImage3.visibility = View.GONE
            }
        }
        // Visibility follows the raw string, not the parsed count: a non-empty value that splits
        // into no medals still shows the view, with every slot hidden unless showHolder is set.
        if (showHolder || !TextUtils.isEmpty(value)) {
            visibility = VISIBLE
        }
    }
}
