package app.explore.ui;

import app.list.adapter.base.core.listener.OnRefreshListener;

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
