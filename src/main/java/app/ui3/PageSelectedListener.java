/*
 * Adapts a Kotlin function to ViewPager page changes, forwarding only the selected page index and
 * ignoring scroll events.
 */
package app.ui3;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSelectedListener implements ViewPager.OnPageChangeListener {

    public final Function1<Integer, Unit> listener;

    public PageSelectedListener(Function1<? super Integer, Unit> listener) {
        // The cast lets a function that takes a supertype of Integer be stored and called with the
        // page index.
        this.listener = (Function1<Integer, Unit>) listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        listener.invoke(position);
    }
}
