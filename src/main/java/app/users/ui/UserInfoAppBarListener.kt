/*
 * Restyles the profile toolbar as the app bar collapses. A scroll ratio from 0 to 1 is derived
 * from the offset. Past 0.7 the edit button and back icon switch to dark versions, and the
 * background blends toward white. Past 0.3 the title fades in toward the activity's text colour.
 * The activity's isLoaded flag records which icon set is showing, so icons are swapped only when
 * the 0.7 threshold is crossed. selectedTab caches the scroll distance, with -1 meaning not yet
 * measured.
 */
package app.users.ui

import android.graphics.Color
import app.resources.ColorRes
import app.resources.DrawableIds
import app.ui3.ResourceUtils
import com.google.android.material.appbar.AppBarLayout
import com.norrira.lite.users.view.act.UserInfoActivity

// 用戶資料 AppBar 監聽器，處理滾動時背景透明度和顏色變化
class UserInfoAppBarListener(val activity: UserInfoActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val offset = Math.abs(verticalOffset)
        // The distance between the toolbar bottom and the pager indicator top is measured once, on
        // the first offset after layout.
        if (activity.selectedTab == -1) {
            activity.selectedTab = activity.binding.pagerIndicator.top - activity.binding.toolbarUserInfo.bottom
        }
        //显示在半透明区域中，backgroundColor的颜色按下面的公式计算
        var ratio = offset / (activity.selectedTab / 2f)
        if (ratio > 1) {
            ratio = 1f
        }
        val alpha = ratio.toDouble()
        val evaluator = activity.argbEvaluator
        if (alpha < 0.7) {
            // On return to the light style, the background is cleared to transparent only at this
            // crossing.
            if (activity.isLoaded) {
                activity.binding.tvEdit.setTextColor(ResourceUtils.getColor(ColorRes.color_white))
                activity.binding.tvEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(DrawableIds.users_icon_edit), null)
                activity.binding.toolbarUserInfo.setNavigationIcon(DrawableIds.icon_back_white)
                activity.isLoaded = false
                activity.binding.toolbarUserInfo.setBackgroundColor(0)
            }
        } else {
            if (!activity.isLoaded) {
                activity.binding.toolbarUserInfo.setNavigationIcon(DrawableIds.icon_back)
                activity.binding.tvEdit.setTextColor(ResourceUtils.getColor(ColorRes.color_black_333))
                activity.binding.tvEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(DrawableIds.users_icon_edit_black), null)
                activity.isLoaded = true
            }
            // Above 0.7 the background blends from transparent to white. A ratio of 0.75 gives
            // white at 75% alpha.
            val mColor = evaluator.evaluate(ratio, 0, Color.WHITE) as Int
            activity.binding.toolbarUserInfo.setBackgroundColor(mColor)
        }
        // Below 0.3 the title is fully transparent; above it the title blends from transparent to
        // textColor by the same ratio.
        if (alpha < 0.3) {
            activity.binding.toolbarUserInfo.setTitleTextColor(0)
        } else {
            val mTitleColor = evaluator.evaluate(ratio, 0, activity.textColor) as Int
            activity.binding.toolbarUserInfo.setTitleTextColor(mTitleColor)
        }
    }
}
