/*
 * Removes the third selected image path and then has the activity redraw the selected images.
 */
package app.users.ui;

import android.view.View;

import com.norrira.lite.users.view.act.ReportActivity;

import app.ui.callback.DebouncedClickListener;

import org.jetbrains.annotations.Nullable;

public final class ReportRemoveThirdClickListener extends DebouncedClickListener {
    public final ReportActivity activity;

    public ReportRemoveThirdClickListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public void onDebouncedClick(@Nullable View view) {
        // With fewer than three paths nothing is removed, but the redraw still runs.
        if (activity.getSelectedImagePaths().size() > 2) {
            // Index 2 is the last of the three slots these listeners handle.
            activity.getSelectedImagePaths().remove(2);
        }
        ReportActivity.Companion.showSelectedImages(activity);
    }
}
