/*
 * Base for a strategy that gives each row its view type and keeps a type-to-layout table that the
 * adapter reads.
 */
package app.adapter.delegate

import android.util.SparseIntArray

/**
 * Written from its caller (ChatItemTypeResolver, set as PrivateChatAdapter.multiTypeDelegate):
 * picks the item type of a row and holds the layout registered for each type.
 */
abstract class MultiTypeDelegate<T>(val defaultType: Int) {

    /** Layout resource per item type. */
    val layouts = SparseIntArray()

    /**
     * It gets the whole list along with the position, so a type may depend on neighbouring items.
     */
    abstract fun resolveItemType(position: Int, data: List<T>): Int
}
