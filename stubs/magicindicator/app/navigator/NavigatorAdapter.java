package app.navigator;

import android.content.Context;

import app.indicators.LineIndicatorView;
import app.titles.PagerTitleView;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (served by no registry reachable here),
 * under the name the app imports: the three members a navigator asks its adapter for.
 */
public abstract class NavigatorAdapter {
    public abstract int getCount();

    public abstract LineIndicatorView getIndicator(Context context);

    public abstract PagerTitleView getTitleView(Context context, int index);
}
