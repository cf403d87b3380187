/*
 * Shows the current page as a 1-based counter in the viewer's title bar: page position 0 of 5
 * images reads "1/5". Only page selection matters, so the scroll callbacks are left empty.
 */
package app.gift.track;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import app.titlebar.TitleBar;

import com.app.selectPicture.activity.ShowImagesLoadActivity;

/**
 * 处理加载viewPager当前可见页面,用于修改当前页面上方显示的页面信息
 */
public final class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    public final ShowImagesLoadActivity activity;

    public PageIndicatorListener(ShowImagesLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        ShowImagesLoadActivity activity = this.activity;
        TitleBar toolbar = activity.toolbar;
        // The total comes from imagePaths, so that list must match the pages the pager shows.
        String pageText = position + 1 + "/" + activity.imagePaths.size();
        if (!TextUtils.isEmpty(pageText)) {
            toolbar.nameText.setText(pageText);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
