/*
 * Forwards a swipe-to-refresh gesture to the fragment's loadData, always passing false.
 */
package app.explore.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import app.rank.ui.ExploreFragment;

public final class RefreshListener implements OnRefreshListener {
    public final ExploreFragment fragment;

    public RefreshListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadData(false);
    }
}
