package app.navigator;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for MagicIndicator's CommonNavigator (served by no registry reachable here): a plain
 * horizontal LinearLayout (titles side by side) that keeps its adapter and adjust mode and builds one title view per tab.
 */
public class CommonNavigator extends LinearLayout {
    private NavigatorAdapter adapter;
    private boolean adjustMode;

    public CommonNavigator(Context context) {
        super(context);
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.getTitleView(getContext(), i));
            }
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }
}
