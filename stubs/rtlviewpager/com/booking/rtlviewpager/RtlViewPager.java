package com.booking.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for com.booking:rtl-viewpager (served by no registry reachable here): a plain
 * ViewPager with the layout constructor; it does not mirror the page order in right-to-left
 * layouts.
 */
public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
