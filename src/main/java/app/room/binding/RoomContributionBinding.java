/*
 * Inflates the room contribution layout with no parent and binds its root, a tab layout and a view
 * pager. The two children are looked up in order, ylTabLayout first and then ylViewPager. The
 * first one returning null is reported by resource name in a NullPointerException. The root must
 * be a LinearLayout for the final cast to succeed.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.res4.ViewIds;
import app.res4.RoomLayoutRes;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class RoomContributionBinding implements BoundView {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final YlTableLayout tabLayout;
    @NonNull
    public final YlViewPager viewPager;

    public RoomContributionBinding(@NonNull LinearLayout root, @NonNull YlTableLayout tabLayout, @NonNull YlViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static RoomContributionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is not attached and gets no layout parameters from a
        // container; the caller must add it.
        @NonNull View root = inflater.inflate(RoomLayoutRes.room_layout_room_contribution, null, false);
        // id is reassigned before each lookup; if ylTabLayout is found but ylViewPager is not, the
        // message names ylViewPager.
        int id = ViewIds.ylTabLayout;
        YlTableLayout tabLayout = (YlTableLayout) ViewFinder.findViewRecursive(root, id);
        if (tabLayout != null) {
            id = ViewIds.ylViewPager;
            YlViewPager viewPager = (YlViewPager) ViewFinder.findViewRecursive(root, id);
            if (viewPager != null) {
                return new RoomContributionBinding((LinearLayout) root, tabLayout, viewPager);
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
