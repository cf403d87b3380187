package com.norrira.lite.main.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.res3.ViewIds

/**
 * The bottom tab bar of MainActivity: Room, Message and Me (tabRoom, tabMessage, tabMe, declared
 * inside it in main_main_layout), with the unread count of Message (msgRedPoint) and the red dot
 * of Me (meRedPoint). A tap selects the tab and hands its index to the check-changed listener.
 */
class MainTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val tabs = ArrayList<View>()
    var selectedTab: View? = null
    var listener: ((Int) -> Unit)? = null

    val tabMeRedPointView: View
        get() = findViewById<View>(ViewIds.meRedPoint)!!

    fun getRedPointView(): TextView = findViewById<TextView>(ViewIds.msgRedPoint)!!

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (id in intArrayOf(ViewIds.tabRoom, ViewIds.tabMessage, ViewIds.tabMe)) {
            val tab = findViewById<View>(id)!!
            tabs.add(tab)
            tab.setOnClickListener { setSelectedTabIndex(tabs.indexOf(it), true) }
        }
        setCurrentTab(0)
    }

    fun setOnCheckChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun indexOfTab(tab: View?): Int = tabs.indexOf(tab)

    /** Marks the tab selected without telling the listener (the activity shows the page itself). */
    fun setCurrentTab(index: Int) {
        setSelectedTabIndex(index, false)
    }

    fun setSelectedTabIndex(index: Int, notify: Boolean) {
        if (index !in tabs.indices) return
        for (tab in tabs) {
            tab.isSelected = false
        }
        selectedTab = tabs[index]
        tabs[index].isSelected = true
        if (notify) {
            listener?.invoke(index)
        }
    }
}
