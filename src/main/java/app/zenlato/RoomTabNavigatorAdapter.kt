/*
 * Supplies a tab navigator for a RoomTabHolder: the tab count, a line indicator and one title view
 * per title, all styled from holder.config. Each title view stores its red-point TextView in
 * holder.views under the title text, so code that has the holder can find that view by title.
 * Selection styling and clicks are passed to TabStyleUpdater and TabClickListener.
 */
package app.zenlato

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.indicators.LineIndicatorView
import app.navigator.NavigatorAdapter
import app.res.LayoutRes2
import app.res.ResourceIds
import app.titles.PagerTitleView

class RoomTabNavigatorAdapter(
    private val holder: RoomTabHolder
) : NavigatorAdapter() {

    /**
     * Returns the number of titles, and the branch gives 0 for an empty list.
     */
    override fun getCount(): Int = if (holder.config.titles.size > 0) holder.config.titles.size else 0

    override fun getIndicator(context: Context?): LineIndicatorView {
        return LineIndicatorView(context).apply {
            setMode(2)
            setRoundRadius(holder.config.roundRadius)
            setColors(holder.config.color)
            setLineWidth(holder.config.lineWidth)
            setLineHeight(holder.config.lineHeight)
        }
    }

    override fun getTitleView(context: Context?, index: Int): PagerTitleView {
        return PagerTitleView(context).apply {
            setContentView(LayoutRes2.base_indicator_room_title)

            val content = findViewById<ConstraintLayout>(ResourceIds.cl_yl_tabLayout_indicator)
            val tvTitle = findViewById<TextView>(ResourceIds.tv_room_title)
            val tvRedPoint = findViewById<TextView>(ResourceIds.tv_red_point)

            // Two tabs with the same title share one key here, so only the red-point view built
            // last is kept.
            holder.views[holder.config.titles[index]] = tvRedPoint
            tvTitle.text = holder.config.titles[index]
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, holder.config.textSize)
            tvTitle.setSingleLine()
            tvTitle.ellipsize = TextUtils.TruncateAt.END

            // The cast works only while the title sits directly inside a ConstraintLayout, and
            // otherwise throws ClassCastException.
            val lp: ConstraintLayout.LayoutParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams

            lp.run {
                marginStart = holder.config.marginStart
                topMargin = holder.config.marginTop
                marginEnd = holder.config.marginEnd
                bottomMargin = holder.config.marginBottom
            }

            // Setting the params again requests a layout pass so the new margins take effect.
            tvTitle.layoutParams = lp

            setOnPagerTitleChangeListener(TabStyleUpdater(tvTitle, holder))
            setOnClickListener(TabClickListener(content, holder, index, this@RoomTabNavigatorAdapter))
        }
    }
}
