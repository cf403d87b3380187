/*
 * Renders one settings row whose end shows either a switch or a right arrow. The row can also be
 * put into a loading state that leaves only the middle text visible. A red dot's visibility is
 * passed straight through from the caller.
 */
package com.norrira.lite.users.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.users.binding.SettingsItemBinding
import settings.ToggleListener

class SettingsItemView :ConstraintLayout{

    val binding = SettingsItemBinding.bind(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setSwitchItem(show: Boolean, checkStatus: Boolean, onCheckChange: ((Boolean) -> Unit)?) {
        if (show) {
            binding.ivArrowRight.visibility = View.GONE
            binding.switchSettings.visibility = View.VISIBLE
            val listener = ToggleListener(onCheckChange)
            binding.switchSettings.setOnCheckedChangeListener(listener)
            // The listener is attached before isChecked is set, so if checkStatus differs from the
            // current state, onCheckChange may run once during setup.
            binding.switchSettings.isChecked = checkStatus
        } else {
            binding.switchSettings.visibility = View.GONE
            binding.ivArrowRight.visibility = View.VISIBLE
        }
    }

    /**
     * Turning loading off only hides tvMiddle; callers must restore the other views themselves,
     * for example via setSwitchItem.
     */
    fun setLoadingState(loading:Boolean){
        if (loading) {
            binding.tvItemTitle.visibility = View.GONE
            binding.switchSettings.visibility = View.GONE
            binding.lineDivider.visibility = View.GONE
            binding.lineWider.visibility = View.GONE
            binding.ivArrowRight.visibility = View.GONE
            binding.tvMiddle.visibility = View.VISIBLE
        } else {
            binding.tvMiddle.visibility = View.GONE
        }
    }

    fun setRedPointVisibility(visibility:Int){
        binding.redPointAboutItem.visibility = visibility
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
