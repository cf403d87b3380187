package app.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.tabs.TabStyleListener;

/**
 * Stand-in for MagicIndicator's CommonPagerTitleView (served by no registry reachable here), under
 * the name the app imports: a FrameLayout holding one inflated layout and its change callback.
 */
public class PagerTitleView extends FrameLayout {
    private TabStyleListener.Callback listener;

    public PagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public TabStyleListener.Callback getOnPagerTitleChangeListener() {
        return listener;
    }

    public void setOnPagerTitleChangeListener(TabStyleListener.Callback listener) {
        // Only kept; MagicIndicator calls it as pages change, and this never does.
        this.listener = listener;
    }
}
