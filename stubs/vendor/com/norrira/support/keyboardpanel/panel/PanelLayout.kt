// Stand-in for the vendor keyboard-panel UI library com.norrira.support (no registry serves it):
// a plain FrameLayout holding the panel shown in place of the soft keyboard.
package com.norrira.support.keyboardpanel.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
