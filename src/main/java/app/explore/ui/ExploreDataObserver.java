/*
 * Handles each ChatResult posted for the explore list. On success it advances the fragment's page
 * and stores the returned list in fragment.items. It then replaces the adapter contents on a
 * forced refresh or appends them otherwise, and notifies the adapter. Failures show the result
 * message as a toast and mark load-more as failed. Every call ends by stopping the swipe-refresh
 * indicator.
 */
package app.explore.ui;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrira.lite.app_base.model.YlApiBean;

import app.client.core.Strings;
import app.client.core.base.data.ChatResult;
import app.toast.ToastUtils;
import app.res3.ViewIds;
import app.common.util.view.LiveDataFactory;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ExploreDataObserver<T> implements Observer {
    public final ExploreFragment fragment;
    public final boolean forceRefresh;

    public ExploreDataObserver(ExploreFragment fragment, boolean forceRefresh) {
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onChanged(Object o) {
        // The cast assumes every posted value is a ChatResult; anything else throws
        // ClassCastException.
        ChatResult it = (ChatResult) o;
        if (it.isSuccess()) {
            YlApiBean ylApiBean = (YlApiBean) it.data;
            if (ylApiBean != null) {
                ExploreFragment exploreFragment = this.fragment;
                // The page advances before data is checked, so a null data list throws after the
                // increment.
                exploreFragment.page++;
                Object data = ylApiBean.getData();
                if (data == null) {
                    throw new TypeCastException(Strings.decode(""));
                }
                exploreFragment.items = TypeIntrinsics.asMutableList(data);
                if (this.forceRefresh) {
                    ExploreFragment.getAdapter(this.fragment).setItems(this.fragment.items);
                    // Clearing loadEnd after a fresh load lets load-more trigger again.
                    ExploreFragment.getAdapter(this.fragment).getLoadMoreModule().loadEnd = false;
                } else {
                    ExploreFragment.getAdapter(this.fragment).addItems(this.fragment.items);
                    ExploreFragment.getAdapter(this.fragment).onItemsLoaded(this.fragment.items);
                }
                ExploreFragment.getAdapter(this.fragment).observable.notifyChanged();
            }
            // Runs even when the result carried no bean, so a forced refresh always finishes on
            // success.
            if (this.forceRefresh) {
                ExploreFragment.getAdapter(this.fragment).finishRefresh();
            }
            ExploreFragment exploreFragment2 = this.fragment;
            int i = exploreFragment2.stateFlags;
            // Only the exact value 2 qualifies; OR-ing in 1 makes it 3, so the pre-draw listener
            // is registered at most once.
            if (i == 2) {
                exploreFragment2.stateFlags = i | 1;
                ExplorePreDrawListener listener = new ExplorePreDrawListener(exploreFragment2);
                RecyclerView recyclerView = (RecyclerView) exploreFragment2.findCachedViewById(ViewIds.fragment_room_explore);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, Strings.decode(""));
                recyclerView.getViewTreeObserver().addOnPreDrawListener(listener);
            }
        } else {
            Context context = this.fragment.getContext();
            // With the fragment detached there is no context, so the toast is skipped but the
            // failure state is still recorded.
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, Strings.decode(""));
                ToastUtils.show(context, it.message);
            }
            ExploreFragment.getAdapter(this.fragment).getLoadMoreModule().loadMoreFail();
            if (this.forceRefresh) {
                ExploreFragment.getAdapter(this.fragment).onRefreshFailed();
            }
        }
        // Reached on both branches, so the spinner stops whether the load worked or failed.
        LiveDataFactory.setRefreshing("", (SwipeRefreshLayout) this.fragment.findCachedViewById(ViewIds.fragment_explore_refresh), false);
    }
}
