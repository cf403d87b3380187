package com.norrira.lite.users.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui3.toIntOrDefault
import app.users.binding.TextTripleItemBinding
import app.base.util.FormatUtils
import app.base.util.LayoutDirectionUtils

class FansNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = TextTripleItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Zero hides the badge entirely instead of showing a plus sign with zero.
     */
    fun setNewNum(newNum: Int) {
        if (newNum == 0) {
            binding.tvSecond.visibility = View.GONE
            return
        }
        binding.tvSecond.visibility = View.VISIBLE
        // In RTL layouts the plus sign goes after the number
        if (LayoutDirectionUtils.isRtl()) {
            binding.tvSecond.text = "$newNum+"
        } else {
            binding.tvSecond.text = "+$newNum"
        }
    }

    /** The label shown with the count (visitors, followers, following). */
    fun setImageTitle(title: String) {
        binding.tvFirst.text = title
    }

    private var number: Int? = null

    fun setFormattedNumber(strNumber: Int) {
        number = strNumber
        val numText = FormatUtils.formatCompactCount(strNumber)
        binding.tvThird.text = numText
    }

    fun getNumber():Int{
        // Returns the value last passed to setFormattedNumber; falls back to parsing the displayed
        // tvThird text when none was set.
        return number ?: binding.tvThird.text.toString().toIntOrDefault()
    }

}
