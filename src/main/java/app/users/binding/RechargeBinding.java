/*
 * Inflates the recharge screen layout and gathers a ConstraintLayout root and seven child views
 * into one holder of final fields. inflate looks up each required id in a fixed order and reuses
 * one id variable, so when a lookup returns null the thrown exception names exactly that view. The
 * constructor is called only when all eight lookups succeed. The constructor itself stores what it
 * is given without checking it.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RechargeBinding implements BoundView {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView rechargeIcon;

    @NonNull
    public final View headerBackground;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final YlTableLayout tabLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final YlViewPager viewPager;

    public RechargeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView rechargeIcon,
            @NonNull View headerBackground, @NonNull Toolbar toolbar,
            @NonNull YlTableLayout tabLayout, @NonNull TextView balanceText,
            @NonNull TextView detailsText, @NonNull YlViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.rechargeIcon = rechargeIcon;
        this.headerBackground = headerBackground;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.balanceText = balanceText;
        this.detailsText = detailsText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with no parent and attachToRoot false returns the layout's own root, detached,
        // rather than a container.
        View root = layoutInflater.inflate(LayoutIds.users_act_recharge, null, false);
        // id is overwritten just before each lookup and never after a failure, so at the throw it
        // holds the first id whose view was missing. Example: if the frame, icon and header
        // background are found but the toolbar lookup returns null, id is rechargeToolbar and the
        // message names it.
        int id = ResourceIds.flTopRecharge;
        FrameLayout topRecharge = (FrameLayout) ViewFinder.findViewRecursive(root, id);
        if (topRecharge != null) {
            id = ResourceIds.ivRechargeIcon;
            ImageView rechargeIcon = (ImageView) ViewFinder.findViewRecursive(root, id);
            if (rechargeIcon != null) {
                id = ResourceIds.rechargeHeaderBg;
                View headerBackground = ViewFinder.findViewRecursive(root, id);
                if (headerBackground != null) {
                    id = ResourceIds.rechargeToolbar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findViewRecursive(root, id);
                    if (toolbar != null) {
                        id = ResourceIds.tlRecharge;
                        YlTableLayout tabLayout = (YlTableLayout) ViewFinder.findViewRecursive(root, id);
                        if (tabLayout != null) {
                            id = ResourceIds.tvRechargeBalance;
                            TextView balanceText = (TextView) ViewFinder.findViewRecursive(root, id);
                            if (balanceText != null) {
                                id = ResourceIds.tvRechargeDetails;
                                TextView detailsText = (TextView) ViewFinder.findViewRecursive(root, id);
                                if (detailsText != null) {
                                    id = ResourceIds.vpRecharge;
                                    YlViewPager viewPager = (YlViewPager) ViewFinder.findViewRecursive(root, id);
                                    if (viewPager != null) {
                                        // The root is cast only here, after every lookup. A layout
                                        // whose top element is not a ConstraintLayout therefore
                                        // fails with ClassCastException, not the missing-view
                                        // exception.
                                        return new RechargeBinding((ConstraintLayout) root, rechargeIcon, headerBackground, toolbar, tabLayout, balanceText, detailsText, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls out of the nesting to this point. getResourceName throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
