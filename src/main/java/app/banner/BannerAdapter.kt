/*
 * Base RecyclerView adapter for banners. Subclasses bind one item per position. In infinite mode
 * the adapter reports a huge count and wraps positions onto mItems by modulo.
 */
package app.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BannerAdapter<T>(
    val context: Context,
    @param:LayoutRes private val mLayout: Int
) : RecyclerView.Adapter<BannerViewHolder>() {

    var mInfinite = false
    var mItems: List<T>? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder.Companion.create(context, parent, mLayout)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // In infinite mode with 4 items, position 9 binds item 9 % 4 = 1.
        bindItem(
            holder,
            if (mInfinite) mItems!![position % mItems!!.size] else mItems!![position],
            position
        )
    }

    abstract fun bindItem(holder: BannerViewHolder, item: T?, position: Int)

    override fun getItemCount(): Int {
        val size = if (mItems == null) 0 else mItems!!.size
        // An empty or null list returns 0 even in infinite mode, so the modulo never divides by
        // zero.
        if (size == 0) {
            return 0
        } else {
            return if (mInfinite) Int.MAX_VALUE - 1 else size
        }
    }
}
