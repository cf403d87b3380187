/*
 * Shows a three-column grid of countries under a styled toolbar. onCreate builds the toolbar,
 * wires CountryAdapter to the countries list, adds the spacing decoration and then observes the
 * view model's country tags through LiveDataObserver2. The adapter holds the same list object as
 * the countries field, so whatever fills that list fills the grid, and onDestroy empties it.
 * GridSpacingDecoration reads the header count once, when it is created.
 */
package com.norrira.lite.main.view.act

import com.chad.library.adapter.base.BaseQuickAdapter as BaseTagAdapter
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.gallery.util.DensityUtils as DimenUtils
import com.app.base.materialdesign.FixGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.main.model.CountryModel
import app.ui.binding2.CountryLayoutBinding
import app.common.util.LazyBinding
import app.main.handlers.CountryClickListener
import app.base.util.LayoutDirectionUtils
import app.res3.LayoutRes2
import app.res3.StringIds
import app.res3.ViewIds
import app.observer.LiveDataObserver2
import app.res.ColorRes
import app.res.DrawableResIds
import app.res.StyleRes
import app.ui3.ResourceUtils
import app.background.tasks.RoomRankViewModel

class CountryListActivity : YLBaseActivity() {
    val binding by LazyBinding(CountryLayoutBinding::class, this)
    lateinit var countryVM: RoomRankViewModel

    val countries: ArrayList<CountryModel> = ArrayList()
    lateinit var countryAdapter: CountryAdapter

    // Evenly spaces grid items after the header rows, mirrored for RTL layouts.
    inner class GridSpacingDecoration(private val spacing: Int, private val headerCount: Int) : RecyclerView.ItemDecoration() {
        private val spanCount: Int = 3

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Header positions get no offset, and so does NO_POSITION (-1) for a view being
            // removed, since -1 is below any headerCount.
            if (position < headerCount) return
            val column = (position - headerCount) % spanCount
            val isRtl = LayoutDirectionUtils.isRtl()
            // In RTL the same values swap sides, because column 0 then sits at the right edge.
            if (isRtl) {
                outRect.right = spacing * column / spanCount
                outRect.left = spacing - spacing * (column + 1) / spanCount
            } else {
                // Each column keeps spacing*(spanCount-1)/spanCount in total, so all columns stay
                // equally wide. With spacing 15, column 0 gets left 0 and right 10, column 1 gets
                // left 5 and right 5, and column 2 gets left 10 and right 0, which leaves a 15 gap
                // between neighbours.
                outRect.left = spacing * column / spanCount
                outRect.right = spacing - spacing * (column + 1) / spanCount
            }
            // Only the first row of grid items gets top spacing, while every row gets bottom
            // spacing, so the gap between rows also equals spacing.
            if (position - headerCount < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        countryVM = ViewModelProvider(this)[RoomRankViewModel::class.java]
        pageHeader?.apply {
            setNavigationIcon(DrawableResIds.icon_back)
            setTitleTextAppearance(context, StyleRes.ToolbarTitleTextAppearance)
            // Falls back to transparent if context is null or the color lookup throws, so a
            // missing color does not stop onCreate.
            setBackgroundColor(if (context != null) {
                try {
                    ContextCompat.getColor(
                        context,
                        ColorRes.color_green_0dc
                    )
                }catch (e: Exception){
                    e.printStackTrace()
                    Color.TRANSPARENT
                }
            } else {
                Color.TRANSPARENT
            })
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        pageHeader?.apply {
            setTitleText(ResourceUtils.getString2(StringIds.main_countries))
            applyDefaultStyle()
        }
        countryAdapter = CountryAdapter(LayoutRes2.main_item_countries,countries).apply {
            setOnItemClickListener(CountryClickListener(this@CountryListActivity))
        }
        val layoutManager = FixGridLayoutManager(this,3)
        binding.recyclerView.layoutManager = layoutManager
        // The header count is 1 only if the adapter already has a header at this point; a header
        // added later would not shift the offsets.
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(DimenUtils.dpToPx(5f),if (countryAdapter.hasHeaderLayout()) 1 else 0))
        binding.recyclerView.adapter = countryAdapter

        countryVM.loadCountryTags().observe(
            this,
            LiveDataObserver2(3, this)
        )
    }

    /**
     * The cast hands over the same list instance typed as MutableList<Any>, so items reach convert
     * as Any and are cast back to CountryModel.
     */
    inner class CountryAdapter(layoutResId: Int, data: ArrayList<CountryModel>?): BaseTagAdapter<Any, BaseViewHolder>(layoutResId, data as MutableList<Any>?){
        override fun convert(helper: BaseViewHolder, item: Any) {
            item as CountryModel
            item?.hotico.apply {
                // 假设國家标签为1， 代表国家热门显示规则
                if ("1" == item?.hotico){
                    // The hot icon shows only when hotico is exactly "1"; a null or any other
                    // value hides it.
                    helper.setGone(ViewIds.iv_hot,false)
                }else{
                    helper.setGone(ViewIds.iv_hot,true)
                }
            }
            helper.setText(ViewIds.tv_country_name,item.name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the list that the adapter also holds.
        countries.clear()
    }

    companion object{
        const val defaultIndex = 0
    }
}
