/*
 * Removes the second selected image path and then has the activity redraw the selected images.
 */
package app.users.ui;

import android.view.View;

import com.norrira.lite.users.view.act.ReportActivity;

import app.ui.callback.DebouncedClickListener;

import org.jetbrains.annotations.Nullable;

public final class ReportRemoveSecondClickListener extends DebouncedClickListener {

    public final ReportActivity activity;

    public ReportRemoveSecondClickListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public void onDebouncedClick(@Nullable View view) {
        // With fewer than two paths nothing is removed, but the redraw still runs.
        if (activity.getSelectedImagePaths().size() > 1) {
            // Removing index 1 moves any third path into second place.
            activity.getSelectedImagePaths().remove(1);
        }
        ReportActivity.Companion.showSelectedImages(activity);
    }
}
