/*
 * Shows a page of lucky-gold details as two swipeable tabs, received and sent.
 * RedPacketPagerAdapter supplies the pages to the view pager, and RoomTabHolder builds the tab
 * strip from a config that links the titles to that same pager.
 */
package com.norrira.lite.room.ui

import android.os.Bundle
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import app.room.binding.LuckGoldsDetailsBinding
import app.res4.ColorRes
import app.res4.StringResources
import app.zenlato.RoomTabHolder
import app.room.setting.RedPacketPagerAdapter
import app.ui3.ResourceUtils
import app.common.util.LazyBinding

class RedPacketDetailsActivity : YLBaseActivity() {
	val binding by LazyBinding(LuckGoldsDetailsBinding::class, this)
	lateinit var pagerAdapter: RedPacketPagerAdapter
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.rootView)
		pageHeader?.applyDefaultStyle()
		pageHeader?.setTitleText(ResourceUtils.getString(StringResources.room_lucky_golds))

		// Its pages are managed through this activity's supportFragmentManager.
		pagerAdapter = RedPacketPagerAdapter(this, supportFragmentManager)

		binding.rpViewPager.adapter = pagerAdapter

		// Received comes first and Sent second, which sets the tab order.
		val list = arrayListOf(
			ResourceUtils.getString(StringResources.room_received), ResourceUtils.getString(StringResources.Sent)
		)

		// The config is filled inside apply before RoomTabHolder gets it. Padding and indicator
		// height are given in dp and converted to pixels, while indicatorRadius is passed as a raw
		// 2f.
		RoomTabHolder(RoomTabHolder.RoomTabConfig(this).apply {
			titles = list
			pager = binding.rpViewPager
			indicatorRadius = 2f
			selectedTextColor = ResourceUtils.getColor(ColorRes.color_black_333)
			unselectedTextColor = ResourceUtils.getColor(ColorRes.color_grey_6d)
			indicatorColor = ResourceUtils.getColor(ColorRes.color_black_333)
			tabLayout.setAdjustMode(true)
			horizontalPadding = DensityUtils.dpToPx(13f)
			indicatorHeight = DensityUtils.dpToPx(2f)
			tabsLayout = binding.rpYlTableLayout
		})

	}


}
