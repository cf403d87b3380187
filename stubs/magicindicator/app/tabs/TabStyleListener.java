package app.tabs;

/**
 * Stand-in for MagicIndicator's CommonPagerTitleView.OnPagerTitleChangeListener (served by no
 * registry reachable here), under the names the app implements.
 */
public final class TabStyleListener {
    private TabStyleListener() {
    }

    public interface Callback {
        void onTabSelected();

        void onTabUnselected();

        void onPrepare();

        void onReset();
    }
}
