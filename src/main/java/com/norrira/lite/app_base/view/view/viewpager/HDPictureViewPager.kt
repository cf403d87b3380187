package com.norrira.lite.app_base.view.view.viewpager

import android.content.Context
import android.util.AttributeSet

/**
 * Adds nothing to YlViewPager yet; it is a separate type for the picture pager.
 */
class HDPictureViewPager(
    context: Context, attrs: AttributeSet
) : YlViewPager(context, attrs) {
}
