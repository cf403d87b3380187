package app.users.ui;

import androidx.viewpager.widget.ViewPager;

import com.norrira.lite.users.view.act.AristocracyActivity;

public final class AristocracyPageListener implements ViewPager.OnPageChangeListener {
    public final AristocracyActivity activity;

    /**
     * Scroll progress and scroll state are ignored; only onPageSelected updates the activity.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public AristocracyPageListener(AristocracyActivity aristocracyActivity) {
        this.activity = aristocracyActivity;
    }

    @Override
    public void onPageSelected(int i) {
        // levels are numbered from 1, pages from 0
        activity.updateSelectedLevel(i + 1);
    }
}
