/*
 * Builds the explore page's header view: a three-column grid of countries and a horizontal row of
 * hashtag tags. The view is inflated once in the constructor, and each list gets its adapter and
 * layout manager there. The country and tag adapters are exposed so outside code can fill them.
 * Rows take no layout manager when the activity is null, and headView is then null. Country taps
 * go to CountryClickListener, which reads back through this holder. Tag taps go to
 * RoomListCallbacks.
 */
package app.main.explore

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.util.LayoutDirectionUtils
import app.holder2.ImageLoader
import app.main.handlers.RoomListCallbacks
import app.res3.Drawables
import app.res3.LayoutRes2
import app.res3.ViewIds
import app.gallery.util.DensityUtils
import com.app.base.materialdesign.FixGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.main.model.CategoryModel
import com.norrira.lite.main.model.CountryModel
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter

class ExploreHeaderHolder(
    activity: FragmentActivity?,
    layoutResId: Int
) {
    val headView: View?
    val countryRecycler: RecyclerView?
    val countryAdapter: CountryAdapter
    /**
     * Backing list shared with tagAdapter by reference, so items added here appear after the
     * adapter is notified.
     */
    val tagList = arrayListOf<CategoryModel>()
    val tagAdapter: TagAdapter

    init {
        // Inflated with no parent, so the root's layout params are not applied until the caller
        // attaches the header to a list.
        headView = activity?.let { LayoutInflater.from(it).inflate(layoutResId, null) }
        val moreTv = headView?.findViewById<TextView>(ViewIds.room_explore_head_view_tv_more)
        moreTv?.setOnClickListener(ExploreClickListener(activity, 0))

        countryRecycler = headView?.findViewById(ViewIds.room_explore_head_gridview_country)
        countryAdapter = CountryAdapter(LayoutRes2.main_item_explore_country)
        countryAdapter.setOnItemClickListener(CountryClickListener(this, activity))
        activity?.let { act ->
            val gridLayoutManager = FixGridLayoutManager(act, 3)
            countryRecycler?.layoutManager = gridLayoutManager
        }
        // The header offset is read once, here, before any header is set, so it is fixed for the
        // decoration's lifetime. The spacing is 5dp converted to pixels.
        countryRecycler?.addItemDecoration(GridSpacingDecoration(DensityUtils.dpToPx(5f), countryAdapter.hasHeaderLayout().let { if (it) 1 else 0 }))
        countryRecycler?.adapter = countryAdapter

        val tagRec = headView?.findViewById<RecyclerView>(ViewIds.room_explore_head_view_rec_item_rec_tag)
        tagAdapter = TagAdapter(LayoutRes2.main_item_tag, tagList)
        activity?.let { act ->
            val layoutManager = FixLinearLayoutManager(act)
            layoutManager.setOrientation(RecyclerView.HORIZONTAL)
            tagRec?.layoutManager = layoutManager
        }
        tagRec?.adapter = tagAdapter

        // Only set when an activity exists, because the callback is built from it.
        activity?.let { tagAdapter.setOnItemClickListener(RoomListCallbacks(it)) }
    }

    inner class CountryAdapter(layoutResId: Int) : ItemAdapter<Any, BaseViewHolder>(layoutResId, null) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            val model = item as CountryModel
            holder.setText(ViewIds.tv_item_explore_country_name, model.name)
            val imagUrl = LayoutDirectionUtils.getFlagUrl(model.cid)
            ImageLoader.load(imagUrl, holder.getView<ImageView>(ViewIds.iv_item_explore_country))
        }
    }

    /**
     * The given list is cast to MutableList<Any> and used as the adapter's data, which ties it to
     * tagList.
     */
    inner class TagAdapter(layoutResId: Int, data: ArrayList<CategoryModel>?) : ItemAdapter<Any, BaseViewHolder>(layoutResId, data as MutableList<Any>?) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            val model = item as CategoryModel
            holder.setVisible(ViewIds.item_tag_tv_tag, true)
            holder.setText(ViewIds.item_tag_tv_tag, "#${model.labelname}")
            // Colors cycle by row position: 0, 3, 6 take ced5de; 1, 4 take f1d8b6; 2, 5 take
            // c6c1bd.
            when (holder.layoutPosition % 3) {
                1 -> holder.setBackgroundResource(ViewIds.item_tag_tv_tag, Drawables.main_round_tag_bg_f1d8b6)
                2 -> holder.setBackgroundResource(ViewIds.item_tag_tv_tag, Drawables.main_round_tag_bg_c6c1bd)
                else -> holder.setBackgroundResource(ViewIds.item_tag_tv_tag, Drawables.main_round_tag_bg_ced5de)
            }
        }
    }

    /**
     * Splits a fixed spacing between three columns so every cell loses the same total width.
     * Positions below offsetNum, such as a header, get no offsets.
     */
    inner class GridSpacingDecoration(private val spacing: Int, private val offsetNum: Int) : RecyclerView.ItemDecoration() {
        private val spanCount = 3

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition < offsetNum) return
            val realItemPos = itemPosition - offsetNum
            // Worked with spacing 15: column 0 gets left 0 and right 10, column 1 gets 5 and 5,
            // column 2 gets 10 and 0. Each cell gives up 10, and the gaps between cells are 15.
            val colum = realItemPos % spanCount
            if (LayoutDirectionUtils.isRtl()) {
                // In right-to-left layouts the same values are mirrored, so column 0 sits at the
                // right edge.
                outRect.right = colum * spacing / spanCount
                outRect.left = spacing - (colum + 1) * spacing / spanCount
            } else {
                outRect.left = colum * spacing / spanCount
                outRect.right = spacing - (colum + 1) * spacing / spanCount
            }
            // 需要列表首行给spacing顶部间距的话就加上这个，不需要就不加
            if (realItemPos < spanCount) {
                // Only the first three cells get a top gap. Every cell gets a bottom gap, so rows
                // are spaced by the same amount.
                outRect.top = spacing
            }
            outRect.bottom = spacing
        }
    }
}
