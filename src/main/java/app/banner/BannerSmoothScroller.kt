package app.banner

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.norrira.lite.main.view.view.banner.BannerView

/**
 * Smooth scroller whose speed follows the banner's speed setting.
 */
class BannerSmoothScroller(
    context: Context,
    localBanner: BannerView
) : LinearSmoothScroller(context) {

    private val banner: BannerView = localBanner

    /**
     * Returns milliseconds per pixel, so a larger banner speed scrolls slower. For example, speed
     * 1000, height 500 and scaledDensity 2 give 1.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return banner.speed / banner.height / displayMetrics.scaledDensity
    }

}
