/*
 * Supplies a LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and prints it
 * instead of letting it crash the app. The two-argument constructor ignores its orientation value.
 */
package com.norrira.lite.app_base.view.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context) {}

    // The orientation argument is not used; this layout is always horizontal.
    constructor(context: Context, orientation: Int) : super(
        context,
        RecyclerView.HORIZONTAL,
        false
    )

    /**
     * This four-argument shape is the one RecyclerView looks up by reflection when a layout
     * manager is named in XML.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // If the parent layout throws an index error partway, the stack trace is printed and the
        // method just returns.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
