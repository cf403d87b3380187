/*
 * Wraps one inflated banner item view and caches findViewById results by id. create inflates the
 * layout without attaching it to the parent.
 */
package app.banner

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(context: Context, itemView: View, parent: ViewGroup) :
    RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>() //类似于HashMap<Int,View>
    fun <T : View> getView(viewId: Int): T {
        var view = views.get(viewId)
        // A found view is cached so later calls skip the lookup. A null result is looked up again
        // next time.
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view) //将新加载出来的视图存入View数组中，缓存它.
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller.
        return view as T
    }

    companion object {

    fun create(context: Context, parent: ViewGroup, layoutId: Int): BannerViewHolder {
        val itemView = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return BannerViewHolder(context, itemView, parent)
    }
    }


}
