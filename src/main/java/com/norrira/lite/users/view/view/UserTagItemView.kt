/*
 * A tag chip that shows a name and an icon over a background image. setData fills the name and
 * icon, and setState picks the background for normal, selected or clicked, showing the cursor only
 * when clicked. The State annotation marks which ints setState is meant to take.
 */
package com.norrira.lite.users.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.DrawableIds
import app.users.binding.TagTypeViewBinding

class UserTagItemView : ConstraintLayout {
    /**
     * Initialised before either constructor body runs, using the context held by the superclass.
     */
    val binding = TagTypeViewBinding.bind(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun setData(tagName: String, icon: Int) {
        binding.tvTagName.text = tagName
        binding.ivTag.setImageResource(icon)
    }

    fun setState(@State state: Int) {
        val binding = binding
        // Values other than the three constants match no branch and leave the view unchanged.
        when (state) {
            STATE_NORMAL -> {
                binding.ivTagBg.setImageResource(DrawableIds.users_icon_tag_unselect)
                binding.cursor.visibility = View.GONE
            }

            STATE_SELECTED -> {
                binding.ivTagBg.setImageResource(DrawableIds.users_icon_tag_selected)
                binding.cursor.visibility = View.GONE
            }

            STATE_CLICKED -> {
                binding.ivTagBg.setImageResource(DrawableIds.users_icon_tag_clicked)
                binding.cursor.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With SOURCE retention the check exists only at build time, so nothing is enforced while the
     * app runs.
     */
    @IntDef(value = [STATE_NORMAL, STATE_SELECTED, STATE_CLICKED])
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class State(vararg val state: Int)

    companion object {
        const val STATE_NORMAL: Int = 0
        const val STATE_SELECTED: Int = 1
        const val STATE_CLICKED: Int = 2
    }
}
