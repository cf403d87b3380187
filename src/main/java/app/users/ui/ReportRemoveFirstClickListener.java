/*
 * Removes the first selected image path and then has the activity redraw the selected images.
 */
package app.users.ui;

import android.view.View;

import com.norrira.lite.users.view.act.ReportActivity;

import app.ui.callback.DebouncedClickListener;

import org.jetbrains.annotations.Nullable;

public final class ReportRemoveFirstClickListener extends DebouncedClickListener {
    public final ReportActivity activity;

    public ReportRemoveFirstClickListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public void onDebouncedClick(@Nullable View view) {
        // The size check avoids an index exception when nothing is selected, and the redraw runs
        // either way.
        if (activity.getSelectedImagePaths().size() > 0) {
            // Removing index 0 shifts later paths down, so the old second image becomes first.
            activity.getSelectedImagePaths().remove(0);
        }
        ReportActivity.Companion.showSelectedImages(activity);
    }
}
