/*
 * A single menu row that shows an icon and a title, with a right side in one of three forms: one
 * text, two coloured texts with end icons, or an image. setRightIcon hides both texts and shows
 * the image, while the text setters hide the image and fill their text views through bindText.
 * setRightText changes only rightText2, so rightText1 keeps whatever was last set there.
 */
package com.norrira.lite.users.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui3.ResourceUtils
import app.ui3.TextViewUtils
import app.ui3.ViewUtils
import app.users.binding.UserInfoItemBinding

class UserInfoItemView : ConstraintLayout {

    val binding: UserInfoItemBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_ZERO_FLAG)

    constructor(context: Context, attrs: AttributeSet?, def: Int) : super(context, attrs, def) {
        binding = UserInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setIconResource(@DrawableRes resId: Int) {
        // Throws IllegalArgumentException for 0 or negative ids.
        require(resId > 0)
        binding.icon.setImageResource(resId)
    }

    fun setRightIcon(@DrawableRes resId: Int) {
        val binding = binding
        ViewUtils.setGone(binding.rightText2)
        ViewUtils.setGone(binding.rightText1)
        ViewUtils.setVisible(binding.rightIcon2)
        binding.rightIcon2.setImageResource(resId)
    }

    fun setRightText(rightText: String) {
        val binding = binding
        ViewUtils.setGone(binding.rightIcon2)
        // Passes -1 and 0 so the text keeps its current colour and gets no new end drawable.
        bindText(binding.rightText2, rightText, -1, 0)
    }

    fun setRightTexts(rightText1: String, text1BalanceColor: Int, rightText2: String, text2BalanceColor: Int, text1Icon: Int, text2Icon: Int) {
        val binding = binding
        ViewUtils.setGone(binding.rightIcon2)
        bindText(binding.rightText1, rightText1, text1BalanceColor, text1Icon)
        bindText(binding.rightText2, rightText2, text2BalanceColor, text2Icon)
    }

    fun setRedPointVisibility(int: Int) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE.
        binding.redPoint.visibility = int
    }

    companion object {
        private const val DEFAULT_ZERO_FLAG: Int = 0

        // A color of -1 keeps the current text color; a resId of 0 sets no end drawable.
        fun bindText(tv: TextView, rightText: String, @ColorInt color: Int, @DrawableRes resId: Int) {
            // Always shown, because setRightIcon may have hidden this view earlier.
            tv.visibility = View.VISIBLE
            tv.text = rightText
            if (color != -1) tv.setTextColor(color)
            // With resId 0, an end drawable set by an earlier call stays in place.
            if (resId != 0) TextViewUtils.setDrawableEndCompat(
                tv, ResourceUtils.getDrawable2(resId)
            )
        }
    }
}
