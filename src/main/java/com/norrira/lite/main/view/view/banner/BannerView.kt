/*
 * Sets up a RecyclerView that snaps one item at a time with a PagerSnapHelper, and whose layout
 * manager, kept in bannerLayoutManager, sends every smoothScrollToPosition call through a
 * BannerSmoothScroller built with this view. The layout manager keeps LinearLayoutManager's
 * default orientation.
 */
package com.norrira.lite.main.view.view.banner

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerSmoothScroller

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    // 获取速率
    var speed: Float = 800f

    // 替换默认布局管理器
    var bannerLayoutManager: LinearLayoutManager? = null

    init {

        bannerLayoutManager = object : LinearLayoutManager(context) {
            // 使用自定义速率的平滑滚动器滚动到指定位置
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State?,
                position: Int,
            ) {
                // A new scroller is built on each call, so each scroll gets its own target
                // position.
                val bannerSmoothScroller = BannerSmoothScroller(recyclerView.context, this@BannerView)
                bannerSmoothScroller.targetPosition = position
                startSmoothScroll(bannerSmoothScroller)
            }
        }

        layoutManager = bannerLayoutManager
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this)
    }
}
