/*
 * Shows a number as a row of digit images, using up to four ImageViews from an inflated layout.
 * setDisplayNumber splits the value into thousands, hundreds, tens and ones, picks a branch from
 * the highest non-zero place, and fills the images left to right starting at number1. iconForDigit
 * maps each digit to its drawable.
 */
package com.norrira.lite.room.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.norrira.lite.R
import app.ui3.ViewUtils

class NumberFrameLayout(activity: Context, attrs: AttributeSet) : FrameLayout(activity, attrs) {

    lateinit var number1: ImageView
    lateinit var number2: ImageView
    lateinit var number3: ImageView
    lateinit var number4: ImageView

    init {
        // The layout is inflated without a parent and then added as the only child, so the XML
        // root's own layout attributes are not applied.
        val content = LayoutInflater.from(activity).inflate(R.layout.room_include_room_number, null)
        number1 = content.findViewById(R.id.ivNumber1)
        number2 = content.findViewById(R.id.ivNumber2)
        number3 = content.findViewById(R.id.ivNumber3)
        number4 = content.findViewById(R.id.ivNumber4)
        addView(content)
    }

    fun setDisplayNumber(number: Int) {
        // number2 to number4 are reset first so that a shorter number does not keep images from a
        // longer earlier one; number1 is never reset and always holds the leading digit.
        ViewUtils.setGone(number2);
        ViewUtils.setGone(number3);
        ViewUtils.setGone(number4);
        // For 1205 these give 1, 2, 0, 5; for 305 they give 0, 3, 0, 5.
        val thousandsAmount = number / 1000
        val hundredsAmount = number % 1000 / 100
        val tensAmount = (number % 100) / 10
        val singleDigitsAmount = (number % 100) % 10
        //千位
        if (thousandsAmount > 0) {
            number1.setImageResource(iconForDigit(thousandsAmount))
            ViewUtils.setVisible(number2);
            number2.setImageResource(iconForDigit(hundredsAmount));
            ViewUtils.setVisible(number3);
            number3.setImageResource(iconForDigit(tensAmount));
            ViewUtils.setVisible(number4);
            number4.setImageResource(iconForDigit(singleDigitsAmount));
        } else if (hundredsAmount > 0) {
            number1.setImageResource(iconForDigit(hundredsAmount));
            ViewUtils.setVisible(number2);
            number2.setImageResource(iconForDigit(tensAmount));
            ViewUtils.setVisible(number3);
            number3.setImageResource(iconForDigit(singleDigitsAmount))
        } else if (tensAmount > 0) {
            number1.setImageResource(iconForDigit(tensAmount));
            ViewUtils.setVisible(number2);
            number2.setImageResource(iconForDigit(singleDigitsAmount))
        } else {
            number1.setImageResource(iconForDigit(singleDigitsAmount));
        }


    }

    companion object {
        /**
         * Any value outside 0..9 falls through to the icon_number_1 drawable.
         */
        fun iconForDigit(digit: Int): Int {
            when (digit) {
                0 ->
                    return R.drawable.icon_number_0
                1 -> return R.drawable.icon_number_1
                2 -> return R.drawable.icon_number_2
                3 -> return R.drawable.icon_number_3
                4 -> return R.drawable.icon_number_4
                5 -> return R.drawable.icon_number_5
                6 -> return R.drawable.icon_number_6
                7 -> return R.drawable.icon_number_7
                8 -> return R.drawable.icon_number_8
                9 -> return R.drawable.icon_number_9
            }
            return R.drawable.icon_number_1;
        }
    }

}
