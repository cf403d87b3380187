/*
 * Keeps the image viewer's title in step with the pager, showing the one-based page number and the
 * image count joined by a decoded string; scroll callbacks are ignored.
 */
package app.selectPicture.callback;

import app.text.StringDecoder;
import app.util.StringBuilderUtils;

import androidx.viewpager.widget.ViewPager;

import com.app.selectPicture.activity.ShowImagesLoadActivity;

public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ShowImagesLoadActivity activity;

    public ImagePageChangeListener(ShowImagesLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page index 2 with five images gives a title that starts with 3 and ends with 5.
        activity.titleBar.setTitle(StringBuilderUtils.newStringBuilder("").append(i + 1)
                .append(StringDecoder.decode("eQ==")).append(activity.images.size()).toString());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
