package app.gift.adapter

import app.core.common.widget.tab.listener.TabLayoutClickListener

import android.view.View
import android.widget.CheckedTextView

abstract class DebouncedClickListener @JvmOverloads constructor(val intervalMillis: Long = 500) :
    View.OnClickListener {

    var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore clicks that arrive within intervalMillis of the last accepted one
        if (currentTimeMillis - lastClickTime > intervalMillis) {
            lastClickTime = currentTimeMillis
            val layout = (this as TabLayoutClickListener).owner.`this$0`
            // Move the checked state to the clicked tab and report the new selection
            if (v != layout.selectedTab) {
                val tab = v as CheckedTextView
                tab.isChecked = true
                layout.selectedTab.isChecked = false
                layout.selectedTab = tab
                layout.onTabSelected?.invoke(layout.tabPositionOf(tab))
            }
        }
    }
}
