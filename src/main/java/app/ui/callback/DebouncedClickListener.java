/*
 * Drops repeat clicks on the same view that come within intervalMillis; a click on a different
 * view always passes.
 */
package app.ui.callback;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long intervalMillis = 500;
    public long lastClickTime = 0;
    public View lastClickedView;

    public DebouncedClickListener() {

    }

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Ignored clicks don't move lastClickTime. Clicks at 1000 and 1400 ms fire once; a third
        // at 1600 fires, since 600 is greater than 500.
        if (lastClickedView != v || currentTime - lastClickTime > intervalMillis) {
            lastClickedView = v;
            lastClickTime = currentTime;
            // 执行子类实现的点击逻辑
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
