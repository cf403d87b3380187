/*
 * Shows one ranking category as four pages (hour, day, week and month), each a TopRankFragment
 * built with the same rank type, inside a view pager tied to a tab strip. The lifecycle callbacks
 * depend on each other in order: onCreate reads the rank type from the arguments, onCreateView
 * inflates and keeps the binding, and onActivityCreated then uses both to build the pages and
 * tabs. newInstance writes the type under the same "rank_type" key that onCreate reads.
 */
package app.rank.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.livedata.RoomClickHandler
import app.res3.ColorIds
import app.res3.StringIds
import app.zenlato.RoomTabHolder
import app.ui.binding2.MainFragmentTopBinding
import app.ui3.ResourceUtils
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager
import room.pager.RoomPagerAdapter

class RankListFragment : RoomClickHandler() {
    companion object Factory {
        /**
         * Passing the type through fragment arguments, not a constructor, lets the system recreate
         * the fragment with the same type.
         */
        fun newInstance(rankType: String): RankListFragment {
            val bundle = Bundle()
            bundle.putString("rank_type", rankType)
            val fragment = RankListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Empty only until onCreate runs; by onActivityCreated it holds the argument or "barSend".
     */
    var rankType = ""
    lateinit var mBinding: MainFragmentTopBinding
    lateinit var rankAdapter: RoomPagerAdapter
    lateinit var vpRank: YlViewPager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The order of the addFragment calls fixes both page and tab order: hour is 0, day 1, week
        // 2 and month 3.
        rankAdapter = RoomPagerAdapter(childFragmentManager)
        rankAdapter.addFragment(TopRankFragment.newInstance(rankType, "hour"), ResourceUtils.getString(StringIds.main_top_hourly))
        rankAdapter.addFragment(TopRankFragment.newInstance(rankType, "day"), ResourceUtils.getString(StringIds.main_top_daily))
        rankAdapter.addFragment(TopRankFragment.newInstance(rankType, "week"), ResourceUtils.getString(StringIds.main_top_weekly))
        rankAdapter.addFragment(TopRankFragment.newInstance(rankType, "month"), ResourceUtils.getString(StringIds.main_top_monthly))
        vpRank = mBinding.viewPager
        // With four pages, any other page is at most 3 away, so every page stays alive while any
        // one is shown. For example, from page 0, pages 1, 2 and 3 all fall within the limit.
        vpRank.offscreenPageLimit = 3
        vpRank.adapter = rankAdapter

        // If the fragment is no longer attached to an activity, the tabs are skipped and the pager
        // still works without them.
        activity?.let {
            val config = RoomTabHolder.RoomTabConfig(it)
            config.selectedTextSize = 14f
            config.textSize = 14f
            config.textAllCaps = false
            // The titles come from the adapter, so the tab labels follow the same order as the
            // pages.
            config.setTitles(rankAdapter.titles)
            config.selectedColor = ResourceUtils.getColor(ColorIds.color_black_333)
            config.unselectedColor = ResourceUtils.getColor(ColorIds.color_grey_99)
            config.indicatorHeight = 5f
            config.viewPager = vpRank
            config.tabView.isAdjustMode = true
            config.indicatorColor = ResourceUtils.getColor(ColorIds.color_black_alpha_87)
            // Padding is given in dp and converted to pixels for the current screen density.
            config.tabPaddingHorizontal = DensityUtils.dpToPx(13f)
            config.tabPaddingVertical = DensityUtils.dpToPx(3f)

            // Every config field, including the pager and the tab layout, is set before the holder
            // is constructed from the config.
            config.tabLayout = mBinding.tabRank
            RoomTabHolder(config)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments. "barSend" is used
        // only when the bundle has no "rank_type" entry.
        rankType = requireArguments().getString("rank_type", "barSend")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is kept because onActivityCreated later reads viewPager and tabRank from it.
        mBinding = MainFragmentTopBinding.inflateWithParent(inflater, container)
        return mBinding.rootLayout
    }

}
