/*
 * Scrolls adapter items horizontally by keeping only the children that overlap the visible width
 * attached and recycling the rest. Touch events feed a GestureDetector whose scroll and fling
 * callbacks, like setSelection, change scrollX or drive a Scroller, then request layout. onLayout
 * turns the gap between previousScrollX and scrollX into a shift dx, detaches children that would
 * leave the view, attaches new ones at either edge from the adapter, and places them side by side
 * from leftEdgeX. While a Scroller animation runs, each layout posts another one. Adapter changes
 * rebuild the children at the kept offset; invalidation starts over at offset zero. Several state
 * changes lock on the view instance.
 */
package com.app.base.framework.view.listView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

import state.RoomServiceHolder;

import app.log.Logger;

/**
 * 说明：水平方向滚动ListView
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	
    /**
     * Set through the setters below; the gesture listener calls the click, selected and long-click
     * listeners with the tapped child and its adapter position.
     */
    public AdapterView.OnItemSelectedListener onItemSelectedListener;
    public AdapterView.OnItemClickListener onItemClickListener;
    public AdapterView.OnItemLongClickListener onItemLongClickListener;
    /**
     * May be null; onLayout then lays out nothing and returns.
     */
    public ListAdapter adapter;
    /**
     * Left x of the first attached child; onLayout adds dx to it each pass, and detaching or
     * attaching a child at the left adds or subtracts that child's width so it keeps matching.
     */
    public int leftEdgeX = 0;
    /**
     * Adapter index just before the first attached child, so -1 means item 0 is shown first;
     * attached children cover firstPosition + 1 up to rightIndex - 1.
     */
    public int firstPosition = -1;
    /**
     * Adapter index of the next item to attach at the right edge.
     */
    public int rightIndex = 0;
    /**
     * Offset applied by the last layout; scrollX is the requested one, moved by gestures, the
     * Scroller and setSelection, and the gap between them becomes the next layout's shift.
     */
    public int previousScrollX;
    public int scrollX;
    /**
     * Unknown until the last item has been attached, so Integer.MAX_VALUE leaves the right end
     * unbounded until then.
     */
    public int maxScrollX = Integer.MAX_VALUE;
    /**
     * Queue of detached children handed back to the adapter as convertView; poll returns null when
     * the queue is empty, so the adapter then builds a new view.
     */
    public final LinkedList scrapViews = new LinkedList();
    public Scroller scroller;
    public static final int INITIAL_SCROLL = 0;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared with each move to tell horizontal
     * from vertical drags.
     */
    public int downX;
    public int downY;
    /**
     * Set by the observer when the adapter reports a change; onLayout consumes it by rebuilding
     * the children.
     */
    public boolean dataChanged = false;

    public final HorizontalListView.DataObserver dataObserver = new HorizontalListView.DataObserver();

    public RoomServiceHolder scrollState = RoomServiceHolder.SCROLL_STATE_IDLE;

    /**
     * This and the Scroller are created in reset, so they are null until the constructor has
     * called it.
     */
    public GestureDetector gestureDetector;

    public final HorizontalListView.GestureListener gestureListener = new 
    		HorizontalListView.GestureListener();

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.reset();
    }

    public static void enter_state_touch_scroll(HorizontalListView listView) {
        listView.setCurrentScrollState(RoomServiceHolder.SCROLL_STATE_TOUCH_SCROLL);
    }

    /**
     * Adds a child without requesting another layout and measures it bounded by this view's own
     * width and height. Missing LayoutParams default to MATCH_PARENT in both directions; viewPos
     * -1 appends at the right, 0 inserts at the left.
     */
    public final void addAndMeasureChild(View child, int viewPos) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(-1, -1);
        }

        this.addViewInLayout(child, viewPos, params, true);
        int itemWidth = this.getWidth();
        int itemHeight = this.getHeight();
        child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.AT_MOST));
    }

    /**
     * Attaches items on both sides until the children, shifted by dx, cover the view from 0 to its
     * width. The right side starts after the last child's right edge and stops when that edge
     * passes the width or items run out; the left side prepends from firstPosition downwards while
     * the first child's left edge is still right of 0.
     */
    public final void fillList(int dx) {
        View rightChild = this.getChildAt(this.getChildCount() - 1);
        int rightEdgeX = rightChild != null ? rightChild.getRight() : 0;
        while (rightEdgeX + dx < this.getWidth() && this.rightIndex < this.adapter.getCount()) {
            View leftChild = this.adapter.getView(this.rightIndex,
                    (View) this.scrapViews.poll(), this);
            this.addAndMeasureChild(leftChild, -1);
            rightEdgeX += leftChild.getMeasuredWidth();
            // Once the last item is attached the full content width is known. Example: width 1000,
            // previousScrollX 0 and three items of 400 reach rightEdgeX 1200, so maxScrollX
            // becomes 0 + 1200 - 1000 = 200.
            if (this.rightIndex == this.adapter.getCount() - 1) {
                this.maxScrollX = this.previousScrollX + rightEdgeX - this.getWidth();
            }

            // Content narrower than the view gives a negative value; clamping to 0 leaves no room
            // to scroll.
            if (this.maxScrollX < 0) {
                this.maxScrollX = 0;
            }

            ++this.rightIndex;
        }

        View leftChild = this.getChildAt(0);
        int leftEdgeX = leftChild != null ? leftChild.getLeft() : 0;

        while (leftEdgeX + dx > 0 && this.firstPosition >= 0) {
            View child = this.adapter.getView(this.firstPosition,
                    (View) this.scrapViews.poll(), this);
            this.addAndMeasureChild(child, 0);
            leftEdgeX -= child.getMeasuredWidth();
            --this.firstPosition;
            // The new first child sits one width further left, so leftEdgeX moves with it before
            // onLayout adds dx.
            this.leftEdgeX -= child.getMeasuredWidth();
        }
    }

    /**
     * Returns the view to an unscrolled state with no known end; the new Scroller drops any
     * running animation. Callers remove the children right after, since these indices no longer
     * describe them.
     */
    public final synchronized void reset() {
        this.firstPosition = -1;
        this.rightIndex = 0;
        this.leftEdgeX = 0;
        this.previousScrollX = 0;
        this.scrollX = 0;
        this.maxScrollX = Integer.MAX_VALUE;
        this.scroller = new Scroller(this.getContext());
        this.gestureDetector = new GestureDetector(this.getContext(), this.gestureListener);
    }

    public final void fling(float velocity) {
        synchronized (this) {
            // Gesture velocity is positive when the finger moves right, which lowers the offset,
            // hence the negation; the fling is bounded to 0..maxScrollX and onLayout reads the
            // Scroller on each pass.
            this.scroller.fling(this.scrollX, 0, (int) (-velocity), 0, 0, this.maxScrollX, 0, 0);
        }

        this.setCurrentScrollState(RoomServiceHolder.SCROLL_STATE_FLING);
        this.requestLayout();
    }

    public final void stopScroll() {
        // A finished Scroller makes the next onLayout's computeScrollOffset false, so the offset
        // stays where the finger stopped it.
        this.scroller.forceFinished(true);
        this.setCurrentScrollState(RoomServiceHolder.SCROLL_STATE_IDLE);
    }

    /**
     * Detaches children that, after shifting by dx, lie fully outside 0..width and queues them for
     * reuse. Left removals advance firstPosition and move leftEdgeX to the next child; right
     * removals step rightIndex back so those items can be attached again. Example: dx -50 removes
     * a left child whose right edge is 40.
     */
    public final void removeNonVisibleChildren(int dx) {
        View leftChild;
        for (leftChild = this.getChildAt(0); leftChild != null && leftChild.getRight() + dx <= 0; leftChild = this.getChildAt(0)) {
            this.leftEdgeX += leftChild.getMeasuredWidth();
            this.scrapViews.offer(leftChild);
            this.removeViewInLayout(leftChild);
            ++this.firstPosition;
        }

        for (View leftChild1 = this.getChildAt(this.getChildCount() - 1); leftChild1 != null && leftChild1.getLeft() + dx >= this.getWidth(); leftChild1 = this.getChildAt(this.getChildCount() - 1)) {
            this.scrapViews.offer(leftChild1);
            this.removeViewInLayout(leftChild1);
            --this.rightIndex;
        }

    }

    /**
     * Only true does anything: it logs the direct parent's class name, then walks up the ancestors
     * and asks the nearest ListView, ScrollView or ViewPager not to intercept touches. The walk
     * stops at the first ancestor that is not a View.
     */
    public final void setParentDisallowIntercept(Boolean e) {
        if (e) {
            Logger.debug(null, this.getParent().getClass().getSimpleName());
            View view = this;

            while (view.getParent() instanceof View) {
                //找到最近的可滚动父容器，禁止其拦截触摸事件
                if (view.getParent() instanceof ListView || view.getParent() instanceof ScrollView || view.getParent() instanceof ViewPager) {
                    view.getParent().requestDisallowInterceptTouchEvent(e);
                    break;
                }
                view = (View) view.getParent();
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on every event before the super dispatch, so each ListView, ScrollView or ViewPager
        // ancestor is told again not to intercept before this view handles the event.
        View view = this;

        while (view.getParent() instanceof View) {
            //禁止所有可滚动的父容器拦截触摸事件
            if (view.getParent() instanceof ScrollView || view.getParent() instanceof ListView || view.getParent() instanceof ViewPager) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            view = (View) view.getParent();
        }

        // setParentDisallowIntercept(false) does nothing, so at offset 0 only the loop above has
        // acted.
        if (previousScrollX == 0) {
            this.setParentDisallowIntercept(false);
        } else {
            this.setParentDisallowIntercept(true);
        }

        // The non-short-circuit | makes both the children's dispatch and the gesture detector see
        // every event.
        return super.dispatchTouchEvent(event) | this.gestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getRawX();
                int moveY = (int) ev.getRawY();
                // A mostly vertical drag hands interception back to the parent. Example: down at
                // (100, 100) and move to (110, 140) gives 10 < 40, so the parent may take the
                // gesture; a tie counts as horizontal.
                if (Math.abs(moveX - downX) < Math.abs(moveY - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressLint("DrawAllocation")
	public final synchronized void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.adapter == null) {
            return;
        }

        // Rebuilds from item 0 while keeping the offset: after reset previousScrollX is 0, so dx
        // becomes minus the old offset. Example: old offset 300 and width 1000 attach items until
        // their right edge reaches 1300 and lay them out from x = -300.
        if (this.dataChanged) {
        	
            int oldCurrentScrollX = this.previousScrollX;
            this.reset();
            this.removeAllViewsInLayout();
            this.scrollX = oldCurrentScrollX;
            this.dataChanged = false;
        }
        
        // While a fling or setSelection animation runs, the Scroller supplies the offset for this
        // pass.
        if (this.scroller.computeScrollOffset()) {
            this.scrollX = this.scroller.getCurrX();
        }

        // Both ends clamp the offset and stop any animation; until maxScrollX is known the right
        // end is effectively unbounded.
        if (this.scrollX <= 0) {
            this.scrollX = 0;
            this.scroller.forceFinished(true);
            this.setCurrentScrollState(RoomServiceHolder.SCROLL_STATE_IDLE);
        }

        if (this.scrollX >= this.maxScrollX) {
            this.scrollX = this.maxScrollX;
            this.scroller.forceFinished(true);
            this.setCurrentScrollState(RoomServiceHolder.SCROLL_STATE_IDLE);
        }

        // Positive dx shifts children right. Example: previousScrollX 100 and scrollX 150 give
        // -50, moving everything 50 pixels left. Removal runs before filling so freed views are
        // already in the scrap queue for reuse.
        int dx = this.previousScrollX - this.scrollX;
        this.removeNonVisibleChildren(dx);
        this.fillList(dx);
        if (this.getChildCount() > 0) {
            // Children are placed edge to edge from the shifted left edge, at top 0 and at their
            // measured size.
            this.leftEdgeX = this.leftEdgeX + dx;
            int left = this.leftEdgeX;

            for (int i = 0; i < this.getChildCount(); ++i) {
                View child = this.getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth;
            }
        }

        // Recording the applied offset makes the next pass's dx only the new movement.
        this.previousScrollX = this.scrollX;
        if (!this.scroller.isFinished()) {
            if (this.scrollState == RoomServiceHolder.SCROLL_STATE_FLING) {
                this.setCurrentScrollState(RoomServiceHolder.SCROLL_STATE_IDLE);
            }

            // Posting schedules the next layout after this pass ends, so the animation advances
            // one step per pass until the Scroller finishes.
            this.post(new Runnable() {
                public void run() {
                    HorizontalListView.this.requestLayout();
                }
            });
        }
    }

    public void setSelection(int position) {
        // The target is position times the view width, clamped to 0..adapter count × width. Example:
        // width 1080 and position 2 give 2160.
        int leftPosition = position * this.getWidth();
        // With no adapter the upper bound is 0, so any position scrolls back to the start.
        int rightPosition = (this.adapter != null ? this.adapter.getCount() : 0) * this.getWidth();
        leftPosition = leftPosition > 0 ? leftPosition : 0;
        leftPosition = leftPosition <= rightPosition ? leftPosition : rightPosition;
        synchronized (this) {
            // Animates from the current offset by the distance to the target; onLayout reads the
            // Scroller on each pass.
            this.scroller.startScroll(this.scrollX, 0, leftPosition - this.scrollX, 0);
            this.setCurrentScrollState(RoomServiceHolder.SCROLL_STATE_FLING);
            this.requestLayout();
        }
    }

    public ListAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Moves the data observer from the old adapter to the new one, then clears all children and
     * offsets so the next layout starts at item 0. Null is accepted and leaves the view empty.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataObserver);
        }

        this.adapter = adapter;
        if (adapter != null) {
            this.adapter.registerDataSetObserver(this.dataObserver);
        }
        synchronized (this) {
            this.reset();
            this.removeAllViewsInLayout();
            this.requestLayout();
        }
    }

    public View getSelectedView() {
        return null;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Only records the state; within this class onLayout is the one reader.
     */
    private void setCurrentScrollState(RoomServiceHolder newState) {
        this.scrollState = newState;
    }

    public void setViewPager(ViewPager mViewPager) {
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        /**
         * Compares the event's raw screen coordinates with the child's on-screen bounds, so the
         * result does not depend on scroll or ancestor offsets; points on the right or bottom edge
         * count as outside.
         */
        private boolean isTouchInsideView(View view, MotionEvent motionEvent) {
            Rect viewRect = new Rect();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int right = left + view.getWidth();
            int top = location[1];
            int bottom = top + view.getHeight();
            viewRect.set(left, top, right, bottom);
            return viewRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
        }

        /**
         * Returning true lets GestureDetector go on to report scroll and fling for this gesture; a
         * new touch also halts any running fling.
         */
        public boolean onDown(MotionEvent motionEvent) {
            HorizontalListView.this.stopScroll();
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            HorizontalListView.this.fling(velocityX);
            return true;
        }

        /**
         * distanceX is the previous x minus the current x, so dragging left by 30 pixels adds 30
         * to scrollX and the next layout shifts the children 30 to the left.
         */
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (HorizontalListView.this) {
                HorizontalListView.this.scrollX = HorizontalListView.this.scrollX + (int) distanceX;
                HorizontalListView.enter_state_touch_scroll(HorizontalListView.this);
            }
            HorizontalListView.this.requestLayout();
            return true;
        }

        /**
         * Finds the child under the tap; its adapter position is firstPosition + 1 + its child
         * index. Example: firstPosition 4 and the first child give position 5. The click and
         * selected listeners both get the same child and position.
         */
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (int i = 0; i < HorizontalListView.this.getChildCount(); i++) {
                View child = HorizontalListView.this.getChildAt(i);
                if (isTouchInsideView(child, e)) {
                    if (HorizontalListView.this.onItemClickListener != null) {
                        int position = HorizontalListView.this.firstPosition + 1 + i;
                        Adapter adapter = HorizontalListView.this.adapter;
                        HorizontalListView.this.onItemClickListener.onItemClick(HorizontalListView.this, child, position,
                                adapter.getItemId(position));
                    }

                    if (HorizontalListView.this.onItemSelectedListener != null) {
                        int position = HorizontalListView.this.firstPosition + 1 + i;
                        Adapter adapter = HorizontalListView.this.adapter;
                        HorizontalListView.this.onItemSelectedListener.onItemSelected(HorizontalListView.this, child, position,
                                adapter.getItemId(position));
                    }
                    break;
                }
            }
            return true;
        }

        /**
         * Uses the same hit test and position rule as a single tap, reporting to the long-click
         * listener only.
         */
        public void onLongPress(MotionEvent event) {
            for (int i = 0; i < HorizontalListView.this.getChildCount(); i++) {
                View child = HorizontalListView.this.getChildAt(i);
                if (isTouchInsideView(child, event)) {
                    if (HorizontalListView.this.onItemLongClickListener != null) {
                        int n = HorizontalListView.this.firstPosition + 1 + i;
                        Adapter adapter = HorizontalListView.this.adapter;
                        HorizontalListView.this.onItemLongClickListener.onItemLongClick(HorizontalListView.this, child, n,
                                adapter.getItemId(n));
                    }
                    break;
                }
            }
        }
    }

    private class DataObserver extends DataSetObserver {
        private DataObserver() {
        }

        /**
         * Defers the rebuild to onLayout, which keeps the current offset.
         */
        public void onChanged() {
            synchronized (HorizontalListView.this) {
                HorizontalListView.this.dataChanged = true;
            }

            HorizontalListView.this.invalidate();
            HorizontalListView.this.requestLayout();
        }

        /**
         * Unlike onChanged, clears the children at once and returns to offset 0.
         */
        public void onInvalidated() {
            synchronized (HorizontalListView.this) {
                HorizontalListView.this.reset();
                HorizontalListView.this.removeAllViewsInLayout();
                HorizontalListView.this.requestLayout();
            }

            HorizontalListView.this.invalidate();
            HorizontalListView.this.requestLayout();
        }
    }
}
