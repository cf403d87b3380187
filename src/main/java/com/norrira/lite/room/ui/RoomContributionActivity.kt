/*
 * Shows a room's contribution rankings as two swipeable tabs, last 24 hours and last 7 days. Each
 * tab is a ContributionFragment that gets the room id and a "type" argument. The tab strip is
 * styled through a RoomTabHolder config tied to the same ViewPager.
 */
package com.norrira.lite.room.ui

import android.os.Bundle
import android.view.View
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.service.RoomStateService
import app.common.util.LazyBinding
import app.room.contribution.ContributionFragment
import app.res4.ColorIds
import app.res.StringIds
import app.room.binding.RoomContributionBinding
import room.pager.RoomPagerAdapter
import app.zenlato.RoomTabHolder
import app.ui3.ResourceUtils

class RoomContributionActivity : YLBaseActivity() {
    val binding: RoomContributionBinding by LazyBinding(RoomContributionBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        pageHeader?.setTitle(StringIds.Contribution)
        pageHeader?.applyDefaultStyle()
        val adapter = RoomPagerAdapter(supportFragmentManager)
        val bundle1 = Bundle()
        val roomId = RoomStateService.getInstance().roomId.value
        // Without a room id the method returns right after the header is set, so the screen shows
        // no tabs and the pager has no adapter.
        roomId ?: return
        // Each fragment gets its own Bundle, so the two tabs differ only in "type": "day" for the
        // first and "weekly" for the second.
        bundle1.putLong("id", roomId)
        bundle1.putString("type", "day")
        adapter.addFragment(ContributionFragment().apply {
            arguments = bundle1
        }, ResourceUtils.getString2(StringIds.Last_24_hours))
        val bundle = Bundle()
        bundle.putLong("id", roomId)
        bundle.putString("type", "weekly")
        adapter.addFragment(ContributionFragment().apply {
            arguments = bundle
        }, ResourceUtils.getString2(StringIds.Last_7_days))
        // Titles are read from the adapter after both fragments are added, so tab labels follow
        // the order of the addFragment calls.
        RoomTabHolder(RoomTabHolder.RoomTabConfig(this).apply {
            // Selected and normal text share size 14 and are both non-bold, so only color and the
            // indicator mark the current tab.
            selectedTextSize = 14f
            normalTextSize = 14f
            selectedBold = false
            setTitles(adapter.titles as MutableList<String>)
            selectedTextColor = ResourceUtils.getColor2(ColorIds.color_black_333)
            normalTextColor = ResourceUtils.getColor2(ColorIds.color_grey_6d)
            indicatorRadius = 5f
            viewPager = binding.viewPager
            navigator.setAdjustMode(true)
            indicatorColor = ResourceUtils.getColor2(ColorIds.color_black_333)
            // The indicator is 13 by 3 dp, converted to pixels for the current screen density.
            indicatorWidth = DensityUtils.dpToPx(13f)
            indicatorHeight = DensityUtils.dpToPx(3f)
            tabLayout = binding.tabLayout
        })
        binding.viewPager.adapter = adapter
    }

    override fun onNoDoubleClick(view: View) {
        // No clickable views handled on this screen
    }
}
