/*
 * Renders a store row with a white rounded background. The background is applied in both
 * constructors. setItemInfo fills in text and color from resource ids and can add a trailing icon.
 */
package com.norrira.lite.users.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import resources.DrawableIds
import app.ui3.ResourceUtils
import app.ui3.TextViewUtils
import app.users.binding.StoreItemBinding

class StoreItemView : ConstraintLayout {

    val binding = StoreItemBinding.bind(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        setBackgroundResource(DrawableIds.users_item_white_round_bg)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        setBackgroundResource(DrawableIds.users_item_white_round_bg)
    }

    fun setItemInfo(info: String, @ColorRes colorRes:Int, @DrawableRes drawableRes:Int){
        binding.itemInfo.text = info
        val textColor = ResourceUtils.getColor(colorRes)
        binding.itemInfo.setTextColor(textColor)
        // A drawableRes of 0 means no icon; the existing end drawable is then left unchanged.
        if(drawableRes != 0){
            val drawable = ResourceUtils.getDrawable(drawableRes)
            TextViewUtils.setDrawableEndCompat(binding.itemInfo, drawable)
        }
    }


}
