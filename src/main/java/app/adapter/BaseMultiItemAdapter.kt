/*
 * Resolves each row's view type, then the layout for that type. getDefItemViewType picks the type,
 * and onCreateDefViewHolder maps it to a layout id and inflates it through the base adapter. The
 * base layout passed to the superclass is 0, so every layout has to come from a registered type.
 */
package app.adapter

import android.util.SparseIntArray
import android.view.ViewGroup
import app.adapter.delegate.MultiTypeDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Written from its callers (RoomChatAdapter, PrivateChatAdapter): a list adapter with one layout
 * per item type. The type comes from multiTypeDelegate when one is set, else from the item's
 * MultiItemEntity.itemType; layouts are registered with addItemType or on the delegate.
 */
abstract class BaseMultiItemAdapter<T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    var multiTypeDelegate: MultiTypeDelegate<T>? = null

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int {
        val delegate = multiTypeDelegate
        if (delegate != null) {
            return delegate.resolveItemType(position, data)
        }
        // An item that is not a MultiItemEntity gets type 0.
        return (data[position] as? MultiItemEntity)?.itemType ?: 0
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // With a delegate set, only its table is read, even when the type is missing there.
        // SparseIntArray.get returns 0 for a missing type, and that 0 is passed on as the layout
        // id.
        val layoutResId = multiTypeDelegate?.layouts?.get(viewType) ?: layouts.get(viewType)
        return createBaseViewHolder(parent, layoutResId)
    }
}
