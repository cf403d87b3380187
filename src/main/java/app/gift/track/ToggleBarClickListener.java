/*
 * Tapping flips the selection counter: a shown counter is hidden, and a hidden one is shown again
 * only in multi-select mode, so single-select never shows it.
 */
package app.gift.track;

import android.view.View;

import app.gesture.ViewClickListener;

import com.app.selectPicture.activity.ShowImagesSelectActivity;

/**
 * 切换计数视图的显隐
 */
public final class ToggleBarClickListener extends ViewClickListener {
    public final ImageSelectAdapter adapter;

    public ToggleBarClickListener(ImageSelectAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    @Override
    public final void onViewClick(View v) {
        ImageSelectAdapter adapter = this.adapter;
        // isShown also needs every ancestor to be visible, so a counter inside a hidden parent
        // counts as hidden.
        if (adapter.activity.countText.isShown()) {
            adapter.activity.countText.setVisibility(View.GONE);
        } else {
            ShowImagesSelectActivity activity = adapter.activity;
            if (activity.maxCount > 1) {
                activity.countText.setVisibility(View.VISIBLE);
            }
        }
    }
}
