/*
 * Supplies the load-more footer that BasePageAdapter hands to BRVAH. getRootView inflates
 * layout_load_more, and each state getter returns one child of that layout by id. The BRVAH base
 * class then shows the view that matches the current loading, complete, failed or end state.
 */
package app.paging.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView as inflate
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import res.LayoutRes2
import app.res.ResourceIds

class LoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        // The getters below look up their views inside this inflated layout, so all four ids must
        // exist in it.
        return parent.inflate(LayoutRes2.layout_load_more)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(ResourceIds.tvLoadComplete)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(ResourceIds.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(ResourceIds.tvLoadFailed)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(ResourceIds.pBarLoading)
    }
}
