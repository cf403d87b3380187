/*
 * Inflates the visitors screen layout and binds its RecyclerView, its SwipeRefreshLayout and a
 * CheckedTextView edit toggle under a FrameLayout root. inflate checks the three views in order
 * and builds the binding only when all are found. Otherwise it throws with the name of the first
 * missing id.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class VisitorsBinding implements BoundView {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView fansList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CheckedTextView blacklistEditToggle;

    public VisitorsBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView fansList,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull CheckedTextView blacklistEditToggle) {
        this.rootLayout = rootLayout;
        this.fansList = fansList;
        this.refreshLayout = refreshLayout;
        this.blacklistEditToggle = blacklistEditToggle;
    }

    @NonNull
    public static VisitorsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false yields the detached root, ready to be set as
        // content by the caller.
        View root = layoutInflater.inflate(LayoutIds.users_act_visitors, null, false);
        // Example: if rvFans and swipeRefreshFans are found but tvBlackListEdit is not, id equals
        // tvBlackListEdit when the throw is reached.
        int id = ResourceIds.rvFans;
        RecyclerView fansList = (RecyclerView) ViewFinder.findViewRecursive(root, id);
        if (fansList != null) {
            id = ResourceIds.swipeRefreshFans;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findViewRecursive(root, id);
            if (refreshLayout != null) {
                id = ResourceIds.tvBlackListEdit;
                CheckedTextView blacklistEditToggle = (CheckedTextView) ViewFinder.findViewRecursive(root, id);
                if (blacklistEditToggle != null) {
                    // The root is cast to FrameLayout only here, so a different top element fails
                    // with ClassCastException after all three lookups have passed.
                    return new VisitorsBinding((FrameLayout) root, fansList, refreshLayout, blacklistEditToggle);
                }
            }
        }
        // id holds the failed lookup. getResourceName throws Resources.NotFoundException if it is
        // not a known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
