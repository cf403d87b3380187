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
            // Each title keeps some room on both sides, so titles side by side read apart.
            int pad = Math.round(8 * getResources().getDisplayMetrics().density);
            // getIndicator is never asked for, so no indicator is shown.
            for (int i = 0; i < adapter.getCount(); i++) {
                android.view.View title = adapter.getTitleView(getContext(), i);
                title.setPadding(pad, 0, pad, 0);
                addView(title);
            }
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        // Stored only; unlike MagicIndicator, the titles never stretch to share the width.
        this.adjustMode = adjustMode;
    }
}
