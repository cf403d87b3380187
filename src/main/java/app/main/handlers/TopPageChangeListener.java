/*
 * Keeps TopActivity's tab selection in step with ViewPager swipes by forwarding each selected page
 * position to selectTab. Scroll callbacks do nothing.
 */
package app.main.handlers;

import androidx.viewpager.widget.ViewPager;

import com.norrira.lite.main.view.act.TopActivity;

public final class TopPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final TopActivity activity;
    
    public TopPageChangeListener( final TopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPageSelected(final int position) {
        // Reads TopActivity's static tab value before switching tabs
        final int defaultTab = TopActivity.DEFAULT_TAB;
        // The position is passed straight through, so page order and tab order must match. For
        // example, selecting page 2 selects tab 2.
        this.activity.selectTab(position);
    }
    
    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }
    
    @Override
    public final void onPageScrollStateChanged(final int state) {
    }
}
