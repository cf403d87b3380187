/*
 * Inflates the recommend layout with no parent and binds its root, a follow-all button, the
 * recommend section and its RecyclerView. Four ids are resolved in sequence, each only if the
 * previous succeeded, and the empty-state layout among them is checked but then not stored. A
 * missing view raises a NullPointerException naming the first missing id. inflate and getRoot are
 * thin wrappers over inflateInternal and rootLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

// Binding for main_recommend_layout.xml — LinearLayout root.
public final class RecommendLayoutBinding implements BoundView {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final Button followAllButton;
    @NonNull public final LinearLayout recommendLayout;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Receives the recommend section, not the empty-state layout found during inflation.
     */
    public RecommendLayoutBinding(@NonNull LinearLayout rootLayout1,
                                  @NonNull Button followAllBtn,
                                  @NonNull LinearLayout recommendLayout1,
                                  @NonNull RecyclerView recyclerView1) {
        this.rootLayout = rootLayout1;
        this.followAllButton = followAllBtn;
        this.recommendLayout = recommendLayout1;
        this.recyclerView = recyclerView1;
    }

    @NonNull
    public static RecommendLayoutBinding inflateInternal(@NonNull LayoutInflater inflater) {
        final View rootView = inflater.inflate(LayoutRes2.main_recommend_layout, null, false);
        final Button followAll = (Button) ViewFinder.findViewRecursive(rootView, ViewIds.related_btn_follow_all);
        // related_ll_empty must exist for inflation to succeed, even though the binding keeps no
        // reference to it.
        final LinearLayout emptyLayout = followAll == null ? null
                : (LinearLayout) ViewFinder.findViewRecursive(rootView, ViewIds.related_ll_empty);
        final LinearLayout recLayout = emptyLayout == null ? null
                : (LinearLayout) ViewFinder.findViewRecursive(rootView, ViewIds.related_ll_recommend);
        final RecyclerView recyclerView1 = recLayout == null ? null
                : (RecyclerView) ViewFinder.findViewRecursive(rootView, ViewIds.related_rv_room_recommend);
        // Example: button and empty layout found, recommend layout missing, so recyclerView1 stays
        // null without a search and the message names related_ll_recommend.
        if (followAll == null || emptyLayout == null || recLayout == null || recyclerView1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(
                    followAll == null ? ViewIds.related_btn_follow_all
                            : emptyLayout == null ? ViewIds.related_ll_empty
                            : recLayout == null ? ViewIds.related_ll_recommend
                            : ViewIds.related_rv_room_recommend));
        }
        // Argument order matches the constructor: root, button, recommend section, list.
        return new RecommendLayoutBinding((LinearLayout) rootView, followAll, recLayout, recyclerView1);
    }

    @NonNull
    public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater);
    }

    /**
     * Returns the same LinearLayout held in rootLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
