/*
 * Lets content draw under the status bar. setTransparentStatusBar lays the window out fullscreen
 * behind a black status bar of the given alpha. It also clears the first top padding found from
 * the content frame upward and moves an optional header down by a top margin equal to the
 * status-bar height. addStatusBarMargin instead makes a view taller by that height and uses the
 * same amount as top padding. All of them get the height from getStatusBarHeight, which reads the
 * platform dimen on every call.
 */
package app.ui3

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

object StatusBarUtils {
    /**
     * 状态栏拓展
     */
    fun addStatusBarMargin(window: Window, contentView: View) {
        val contentViewParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        val origHeight = contentViewParams.height
        // This needs a fixed pixel height. With MATCH_PARENT (-1) or WRAP_CONTENT (-2) the sum is
        // a positive size; for example, -2 plus a 63 px bar gives 61 px. The cast above throws for
        // params that are not margin params.
        contentViewParams.height = origHeight + getStatusBarHeight() // contentView的高度数值为px
        contentView.setPadding(
            contentView.paddingLeft,
            getStatusBarHeight(),
            contentView.paddingRight,
            contentView.paddingBottom
        )
        contentView.requestLayout()
    }

    fun clearTopPadding(contentView: ViewGroup) {
        // Walks up the parents and sets only the first positive top padding it finds to zero. It
        // stops at the first parent that is not a ViewGroup.
        if (contentView.paddingTop > 0) {
            contentView.setPaddingRelative(
                contentView.paddingStart,
                0,
                contentView.paddingEnd,
                contentView.paddingBottom
            )
        } else {
            if (contentView.parent is ViewGroup) {
                clearTopPadding(contentView.parent as ViewGroup)
            }
        }
    }

    /**
     * 设置透明状态栏
     */
    fun setTransparentStatusBar(window: Window, alpha: Int, headerView: View?) {
        val contentView = window.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)!!
        clearTopPadding(contentView)

        //设置状态栏透明颜色
        val colorDrawable = Color.argb(alpha, 0, 0, 0)
        val flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // This replaces all current system UI flags with LAYOUT_FULLSCREEN alone, so content is
        // laid out under the status bar.
        window.decorView.systemUiVisibility = flag
        // statusBarColor is only drawn while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = colorDrawable
        // The header is only moved if its params can hold margins; otherwise it is left as it is.
        if (headerView != null && headerView.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = headerView.layoutParams as ViewGroup.MarginLayoutParams
            //mid修改布局4个边距,注意start和end对应的是左右边距
            params.setMargins(
                params.marginStart,
                getStatusBarHeight(),
                params.marginEnd,
                params.bottomMargin
            )
            headerView.requestLayout()
        }
    }

    /**
     * 根据系统Resources拿到statusBar的高度
     */
    fun getStatusBarHeight(): Int {
        // If the platform has no status_bar_height dimen, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }
}
