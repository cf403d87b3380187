/*
 * Builds a tab strip from a settings object. RoomTabConfig collects the settings, many of them
 * under several alias names, and build() creates the holder, whose init wires the navigator into
 * the indicator and the pager at once. After that, select, addTab and the red-point methods change
 * the strip. A tap moves the pager, and the pager's listener then selects the matching title.
 * createAnimation gives the scale for a title that changes state.
 */
package app.zenlato

import android.content.Context
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.navigator.CommonNavigator
import app.titles.PagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Binds a tab strip (a MagicIndicator) to a ViewPager from a [RoomTabConfig]: one title per page,
 * a line indicator, and a red-point view per title in [views].
 * Callers name the same setting in several ways; each name below stands for one setting.
 */
class RoomTabHolder(@JvmField val config: RoomTabConfig) {

    /** Red-point views, keyed by tab title. */
    @JvmField
    val views: MutableMap<String, TextView> = HashMap()

    init {
        // This is the navigator the config created from its context. Its padding comes from the
        // paddingX fields, not the marginX ones.
        val navigator = config.navigator
        navigator.setPadding(config.paddingLeft, config.paddingTop, config.paddingRight, config.paddingBottom)
        // A new adapter is built on this holder, and addTab repeats this step to rebuild the
        // strip.
        navigator.adapter = RoomTabNavigatorAdapter(this)
        config.tabLayout?.let {
            // Any earlier child of the indicator is removed, so it shows only this navigator.
            it.removeAllViews()
            it.addView(navigator)
        }
        // Without a pager, init selects nothing and page changes are never followed.
        config.viewPager?.let { pager ->
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Every page change, whether from a swipe or from TabClickListener setting
                    // currentItem, runs select for the new page.
                    select(position)
                }
            })
            // The config's listener is added after the holder's own, so ViewPager calls it second
            // on each event.
            config.pageSelectedListener?.let { pager.addOnPageChangeListener(it) }
            // The current page's title is selected once at start, because no page-change event
            // fires for the page the pager already shows.
            select(pager.currentItem)
        }
    }

    /** Marks the title at [position] selected and every other title unselected. */
    fun select(position: Int) {
        val navigator = config.navigator
        for (i in 0 until navigator.childCount) {
            // Children that are not a PagerTitleView, or that have no change listener, are
            // skipped.
            val listener = (navigator.getChildAt(i) as? PagerTitleView)?.onPagerTitleChangeListener ?: continue
            // A position past the last child leaves every title unselected. Position 1 with three
            // titles selects the second and unselects the first and third.
            if (i == position) listener.onTabSelected() else listener.onTabUnselected()
        }
    }

    /** Shows or hides the red point of the tab titled [title]. */
    fun setTabBadge(title: String, show: Boolean) {
        // A title with no entry in views is skipped silently.
        views[title]?.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** Shows or hides the red point of the tab at [index]. */
    fun updateRedDot(index: Int, show: Boolean) {
        // An index outside titles does nothing. With titles A and B, index 1 shows or hides B's
        // red point.
        config.titles.getOrNull(index)?.let { setTabBadge(it, show) }
    }

    /** Appends a tab titled [title] and rebuilds the strip; [selected] also selects it. */
    fun addTab(title: String, selected: Boolean) {
        // A new list is assigned rather than added to, since List is read-only.
        config.titles = config.titles + title
        config.navigator.adapter = RoomTabNavigatorAdapter(this)
        // The new tab is the last one: two titles become three, and select(2) is called.
        if (selected) select(config.titles.size - 1)
    }

    /** Called with the index of a tab that is tapped, before the pager moves to it. */
    interface OnTabReselectedListener {
        /**
         * TabClickListener calls this on every tap with the tapped index, whether or not that tab
         * is already the current page.
         */
        fun onTabReselected(position: Int)
    }

    /** Told the pager's state (its position on page selection). */
    interface KeyboardStateListener : (Int) -> Unit {
        fun onKeyboardStateChanged(state: Int)

        /**
         * Forwarding invoke lets an implementation be passed wherever an (Int) -> Unit is
         * expected.
         */
        override fun invoke(state: Int) = onKeyboardStateChanged(state)
    }

    /**
     * Holds setter-style settings with defaults. init reads the padding, pager, indicator and page
     * listener from it, so those must be set before build().
     */
    class RoomTabConfig(val context: Context) {
        @JvmField var titles: List<String> = emptyList()
        /**
         * Both sizes start at 14, so by default createAnimation scales from 1 to 1 and no size
         * change shows.
         */
        @JvmField var unselectedTextSize: Float = 14f
        @JvmField var selectedTextSize: Float = 14f
        /**
         * The colour fields start at 0, a fully transparent ARGB value, until they are set.
         */
        @JvmField var selectedColor: Int = 0
        @JvmField var unselectedColor: Int = 0
        @JvmField var bold: Boolean = true
        @JvmField var skipAnimation: Boolean = false
        @JvmField var color: Int = 0
        @JvmField var roundRadius: Float = 0f
        @JvmField var lineWidth: Float = 0f
        @JvmField var lineHeight: Float = 0f
        @JvmField var marginStart: Int = 0
        @JvmField var marginTop: Int = 0
        @JvmField var marginEnd: Int = 0
        @JvmField var marginBottom: Int = 0
        @JvmField var paddingLeft: Int = 0
        @JvmField var paddingTop: Int = 0
        @JvmField var paddingRight: Int = 0
        @JvmField var paddingBottom: Int = 0
        @JvmField var textAllCaps: Boolean = true
        @JvmField var autoRefresh: Boolean = false
        @JvmField var scrollable: Boolean = true
        @JvmField var showIndicator: Boolean = true
        @JvmField var showDividers: Boolean = true
        @JvmField var autoPerformClickOnTitle: Boolean = true
        @JvmField var viewPager: ViewPager? = null
        @JvmField var tabLayout: MagicIndicator? = null
        @JvmField var onReselectedListener: OnTabReselectedListener? = null
        @JvmField var pageSelectedListener: ViewPager.OnPageChangeListener? = null
        /**
         * The navigator is created from context when the config is made, so two holders built from
         * one config share it.
         */
        @JvmField val navigator: CommonNavigator = CommonNavigator(context)

        // Other names the callers give the same settings.
        var textSize: Float get() = unselectedTextSize; set(v) { unselectedTextSize = v }
        /**
         * Every alias here reads and writes a single field. Setting normalTextSize to 16 makes
         * textSize and titleSizeNormal read 16 as well.
         */
        var normalTextSize: Float get() = unselectedTextSize; set(v) { unselectedTextSize = v }
        var titleSizeNormal: Float get() = unselectedTextSize; set(v) { unselectedTextSize = v }
        var titleSizeSelected: Float get() = selectedTextSize; set(v) { selectedTextSize = v }
        var selectedTextColor: Int get() = selectedColor; set(v) { selectedColor = v }
        var titleColorSelected: Int get() = selectedColor; set(v) { selectedColor = v }
        var normalTextColor: Int get() = unselectedColor; set(v) { unselectedColor = v }
        var normalColor: Int get() = unselectedColor; set(v) { unselectedColor = v }
        var textColor: Int get() = unselectedColor; set(v) { unselectedColor = v }
        var titleColorNormal: Int get() = unselectedColor; set(v) { unselectedColor = v }
        var unselectedTextColor: Int get() = unselectedColor; set(v) { unselectedColor = v }
        var selectedBold: Boolean get() = bold; set(v) { bold = v }
        var allCaps: Boolean get() = textAllCaps; set(v) { textAllCaps = v }
        var indicatorColor: Int get() = color; set(v) { color = v }
        /**
         * The Number-typed aliases accept an Int, Double or Float and store it as a Float, so
         * indicatorRadius = 4 reads back as 4.0f.
         */
        var indicatorCornerRadius: Number get() = roundRadius; set(v) { roundRadius = v.toFloat() }
        var indicatorRadius: Number get() = roundRadius; set(v) { roundRadius = v.toFloat() }
        var indicatorWidth: Number get() = lineWidth; set(v) { lineWidth = v.toFloat() }
        var drawableWidth: Number get() = lineWidth; set(v) { lineWidth = v.toFloat() }
        var indicatorHeight: Number get() = lineHeight; set(v) { lineHeight = v.toFloat() }
        var drawableHeight: Number get() = lineHeight; set(v) { lineHeight = v.toFloat() }
        /**
         * The setter writes both marginStart and marginEnd, but the getter reads only marginStart.
         * tabPadding = 8 sets both to 8, and a later marginEnd = 2 leaves tabPadding still reading
         * 8.
         */
        var tabPadding: Int get() = marginStart; set(v) { marginStart = v; marginEnd = v }
        var tabPaddingHorizontal: Int get() = marginStart; set(v) { marginStart = v; marginEnd = v }
        var horizontalPadding: Int get() = marginStart; set(v) { marginStart = v; marginEnd = v }
        /**
         * The same rule applies vertically: the setter writes marginTop and marginBottom, and the
         * getter returns marginTop.
         */
        var tabIndicatorPadding: Int get() = marginTop; set(v) { marginTop = v; marginBottom = v }
        var tabPaddingVertical: Int get() = marginTop; set(v) { marginTop = v; marginBottom = v }
        var verticalPadding: Int get() = marginTop; set(v) { marginTop = v; marginBottom = v }
        /**
         * These are plain aliases of viewPager and tabLayout, so changing them after build() does
         * not rewire the holder.
         */
        var pager: ViewPager? get() = viewPager; set(v) { viewPager = v }
        var vpMessage: ViewPager? get() = viewPager; set(v) { viewPager = v }
        var tabsLayout: MagicIndicator? get() = tabLayout; set(v) { tabLayout = v }
        var tableLayout: MagicIndicator? get() = tabLayout; set(v) { tabLayout = v }
        var tabSearch: MagicIndicator? get() = tabLayout; set(v) { tabLayout = v }
        var indicatorLayout: MagicIndicator? get() = tabLayout; set(v) { tabLayout = v }
        val tabView: CommonNavigator get() = navigator
        val viewPagerBottomLine: CommonNavigator get() = navigator
        val indicatorConfig: CommonNavigator get() = navigator

        /** The strip's adjust mode is its navigator's. */
        fun MagicIndicator?.setAdjustMode(adjust: Boolean) = navigator.setAdjustMode(adjust)

        /**
         * Each setter returns this config, so calls can be chained and ended with build().
         */
        fun setTitles(titles: List<String>): RoomTabConfig = apply { this.titles = titles }
        fun setSelectedTextSize(size: Float): RoomTabConfig = apply { selectedTextSize = size }
        fun setUnselectedTextSize(size: Float): RoomTabConfig = apply { unselectedTextSize = size }
        fun setSelectedTextColor(color: Int): RoomTabConfig = apply { selectedColor = color }
        fun setUnselectedTextColor(color: Int): RoomTabConfig = apply { unselectedColor = color }
        fun setIndicatorHeight(height: Number): RoomTabConfig = apply { lineHeight = height.toFloat() }
        fun setIndicatorColor(color: Int): RoomTabConfig = apply { this.color = color }
        fun setDrawableColor(color: Int): RoomTabConfig = apply { this.color = color }
        fun setViewPager(pager: ViewPager?): RoomTabConfig = apply { viewPager = pager }
        fun setTabLayout(layout: MagicIndicator?): RoomTabConfig = apply { tabLayout = layout }
        /**
         * The block runs on the navigator immediately, not at build time.
         */
        fun setIndicator(block: CommonNavigator.() -> Unit): RoomTabConfig = apply { navigator.block() }
        /**
         * This goes through horizontalPadding and so sets marginStart and marginEnd together, and
         * setIndicatorPadding sets marginTop and marginBottom the same way.
         */
        fun setTabTextPadding(padding: Int): RoomTabConfig = apply { horizontalPadding = padding }
        fun setIndicatorPadding(padding: Int): RoomTabConfig = apply { verticalPadding = padding }
        fun setShowDividers(show: Boolean): RoomTabConfig = apply { showDividers = show }
        fun setAutoPerformClickOnTitle(perform: Boolean): RoomTabConfig = apply { autoPerformClickOnTitle = perform }
        fun setPadding(left: Int, top: Int, right: Int, bottom: Int): RoomTabConfig = apply {
            paddingLeft = left; paddingTop = top; paddingRight = right; paddingBottom = bottom
        }
        fun underlinePadding(left: Int, top: Int, right: Int, bottom: Int): RoomTabConfig = setPadding(left, top, right, bottom)
        /**
         * Constructing the holder runs its init now, so later changes to the padding, pager,
         * indicator or page listener have no effect on it.
         */
        fun build(): RoomTabHolder = RoomTabHolder(this)
    }

    companion object {
        /** Grows a title when it is selected and shrinks it back when it is not. */
        @JvmStatic
        fun createAnimation(holder: RoomTabHolder, selected: Boolean): Animation {
            // For example, a selected size of 18 and an unselected size of 14 give a ratio of
            // about 1.29.
            val ratio = holder.config.selectedTextSize / holder.config.unselectedTextSize
            // A title becoming selected starts at 1/1.29, about 0.78, and a title becoming
            // unselected starts at 1.29. Both end at scale 1, so after the 200 ms only the view's
            // own text size remains.
            val from = if (selected) 1 / ratio else ratio
            // Both axes scale by the same factors, around the view's centre.
            return ScaleAnimation(from, 1f, from, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 200
            }
        }
    }
}
