/*
 * Inflates the top fragment layout, optionally against a parent for layout parameters, and binds
 * the LinearLayout root, a tab strip and a view pager found by id. inflate passes a null parent to
 * inflateWithParent. The view pager is looked up only once the tab strip has been found, and a
 * failure reports the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

// Binding for main_fragment_top.xml — LinearLayout root.
public final class MainFragmentTopBinding implements BoundView {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final YlTableLayout tabRank;
    @NonNull public final YlViewPager viewPager;

    public MainFragmentTopBinding(@NonNull LinearLayout rootLayout1,
                                  @NonNull YlTableLayout tab,
                                  @NonNull YlViewPager vp) {
        this.rootLayout = rootLayout1;
        this.tabRank = tab;
        this.viewPager = vp;
    }

    @NonNull
    public static MainFragmentTopBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent) {
        // Because attachToRoot is false, parent only supplies layout parameters here.
        final View rootView = inflater.inflate(LayoutRes2.main_fragment_top, parent, false);
        final YlTableLayout tab = (YlTableLayout) ViewFinder.findViewRecursive(rootView, ViewIds.tab_rank);
        // Short-circuits: if tab_rank is missing, vp_rank is never searched and the message names
        // tab_rank.
        final YlViewPager vp = tab == null ? null
                : (YlViewPager) ViewFinder.findViewRecursive(rootView, ViewIds.vp_rank);
        // Example: tab found but vp null gives a message naming vp_rank; both found skips the
        // throw.
        if (tab == null || vp == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tab == null ? ViewIds.tab_rank : ViewIds.vp_rank));
        }
        return new MainFragmentTopBinding((LinearLayout) rootView, tab, vp);
    }

    @NonNull
    public static MainFragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }
}
