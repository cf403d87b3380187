package com.norrira.lite.room.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * TextView only runs a marquee while focused, so this view claims focus permanently.
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    // Always reports focus so the marquee keeps scrolling
    override fun isFocused(): Boolean {
       // Returned even while another view holds real focus, so every instance keeps scrolling.
       return true
    }

}
