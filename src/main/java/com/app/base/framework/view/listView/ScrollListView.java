/*
 * A ListView that can cap its height and that, while touched, keeps an outer ScrollView from
 * taking its gestures. A maxHeight of -1 keeps the parent's height spec; any other value becomes
 * an AT_MOST bound. On a down the outer ScrollView is told not to intercept, and on up or cancel
 * it is allowed again, so the list scrolls by itself in between.
 */
package com.app.base.framework.view.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 说明：限制高度ScrollListView
 */
public class ScrollListView extends ListView {
    public int maxHeight = -1;
    public ScrollView parentScrollView;

    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setParentScrollAble(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setParentScrollAble(true);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSped = heightMeasureSpec;
        if (maxHeight > -1) {
            measureSped = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, measureSped);
    }

    private void setParentScrollAble(boolean flag) {
        // parentScrollView must be set before the first touch, since it is used here without a
        // null check.
        parentScrollView.requestDisallowInterceptTouchEvent(!flag);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public ScrollView getParentScrollView() {
        return parentScrollView;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setParentScrollView(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }
}
