/*
 * Inflates the recharge details layout and binds its tab strip and its view pager, both required,
 * under a LinearLayout root. inflate checks the tab layout first and the pager second, then throws
 * with the name of whichever is missing first.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RechargeDetailsBinding implements BoundView {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final YlTableLayout tabLayout;

    @NonNull
    public final YlViewPager viewPager;

    public RechargeDetailsBinding(@NonNull LinearLayout rootLayout, @NonNull YlTableLayout tabLayout,
            @NonNull YlViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static RechargeDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutIds.users_act_recharge_details, null, false);
        // Example: if the tab layout is found but the pager is not, id has already moved to
        // vpRechargeDetails before the failed lookup, so that is the name reported.
        int id = ResourceIds.tlRechargeDetails;
        YlTableLayout tabLayout = (YlTableLayout) ViewFinder.findViewRecursive(root, id);
        if (tabLayout != null) {
            id = ResourceIds.vpRechargeDetails;
            YlViewPager viewPager = (YlViewPager) ViewFinder.findViewRecursive(root, id);
            if (viewPager != null) {
                // The root is cast to LinearLayout only after both views are found.
                return new RechargeDetailsBinding((LinearLayout) root, tabLayout, viewPager);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
