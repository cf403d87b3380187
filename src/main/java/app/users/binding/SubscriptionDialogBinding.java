/*
 * Inflates the subscription dialog layout and gathers its views into a holder of final fields for
 * code that shows and updates the dialog. The two-argument inflate finds ten child views in a
 * fixed order and stores nine of them with the root. It stops at the first missing one, throwing a
 * NullPointerException that names it by resource. The one-argument overload delegates with a null
 * parent, so both paths share one lookup sequence.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding class for the subscription dialog.
 * <p>
 * Provides direct access to subscription dialog views without reflection.
 */
public final class SubscriptionDialogBinding implements BoundView {
    
    @NonNull
    public final FrameLayout root;
    
    @NonNull
    public final ImageView ivSubscriptionClose;
    
    @NonNull
    public final ImageView ivSubscriptionIcon;
    
    @NonNull
    public final TextView tvReplayToPurchase;
    
    @NonNull
    public final TextView tvSubscribeNow;
    
    @NonNull
    public final TextView tvSubscriptionContent;
    
    @NonNull
    public final TextView tvSubscriptionPrice;
    
    @NonNull
    public final TextView tvSubscriptionTitle;
    
    @NonNull
    public final View vSubscriptionDivider;
    
    @NonNull
    public final View vSubscriptionTips;
    
    /**
     * Assigns fields with no checks; five parameters are TextView and two are ImageView, so
     * passing them in the wrong order compiles and silently binds the wrong views.
     */
    public SubscriptionDialogBinding(@NonNull FrameLayout root,
                                     @NonNull ImageView ivSubscriptionClose,
                                     @NonNull ImageView ivSubscriptionIcon,
                                     @NonNull TextView tvReplayToPurchase,
                                     @NonNull TextView tvSubscribeNow,
                                     @NonNull TextView tvSubscriptionContent,
                                     @NonNull TextView tvSubscriptionPrice,
                                     @NonNull TextView tvSubscriptionTitle,
                                     @NonNull View vSubscriptionDivider,
                                     @NonNull View vSubscriptionTips) {
        this.root = root;
        this.ivSubscriptionClose = ivSubscriptionClose;
        this.ivSubscriptionIcon = ivSubscriptionIcon;
        this.tvReplayToPurchase = tvReplayToPurchase;
        this.tvSubscribeNow = tvSubscribeNow;
        this.tvSubscriptionContent = tvSubscriptionContent;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
        this.tvSubscriptionTitle = tvSubscriptionTitle;
        this.vSubscriptionDivider = vSubscriptionDivider;
        this.vSubscriptionTips = vSubscriptionTips;
    }

    /**
     * Inflate and bind the subscription dialog layout.
     *
     * @param inflater The LayoutInflater
     * @param parent   The parent ViewGroup (may be null)
     * @return SubscriptionDialogBinding instance with all views bound
     */
    @NonNull
    public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent) {
        // With attachToRoot false the view is never added to parent; parent, when not null, only
        // supplies the LayoutParams for the root's layout_ attributes, and the inflated root is
        // returned.
        View rootView = inflater.inflate(LayoutIds.users_dialog_subscription, parent, false);
        
        // Id of the view currently looked up; reported if that view is missing
        int id = ResourceIds.ivSubscriptionClose;
        // Each step sets id before its lookup, so a break leaves id naming exactly the view that
        // was not found; for example, if tvSubscribeNow is absent, the first three lookups pass
        // and the message names tvSubscribeNow.
        lookup:
        {
            ImageView ivSubscriptionClose = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivSubscriptionClose == null) {
                break lookup;
            }
            id = ResourceIds.ivSubscriptionIcon;
            ImageView ivSubscriptionIcon = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivSubscriptionIcon == null) {
                break lookup;
            }
            id = ResourceIds.tvReplayToPurchase;
            TextView tvReplayToPurchase = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvReplayToPurchase == null) {
                break lookup;
            }
            id = ResourceIds.tvSubscribeNow;
            TextView tvSubscribeNow = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvSubscribeNow == null) {
                break lookup;
            }
            id = ResourceIds.tvSubscriptionContent;
            TextView tvSubscriptionContent = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvSubscriptionContent == null) {
                break lookup;
            }
            id = ResourceIds.tvSubscriptionPrice;
            TextView tvSubscriptionPrice = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvSubscriptionPrice == null) {
                break lookup;
            }
            // Required but not kept in the binding
            id = ResourceIds.tvSubscriptionTipsTitle;
            // The result is dropped after the check, so the layout must still contain
            // tvSubscriptionTipsTitle even though callers cannot reach it through this binding;
            // removing it makes inflate throw.
            if ((TextView) ViewFinder.findViewRecursive(rootView, id) == null) {
                break lookup;
            }
            id = ResourceIds.tvSubscriptionTitle;
            TextView tvSubscriptionTitle = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvSubscriptionTitle == null) {
                break lookup;
            }
            id = ResourceIds.vSubscriptionDivider;
            // The divider and tips views are not cast, so any View type under these two ids is
            // accepted.
            View vSubscriptionDivider = ViewFinder.findViewRecursive(rootView, id);
            if (vSubscriptionDivider == null) {
                break lookup;
            }
            id = ResourceIds.vSubscriptionTips;
            View vSubscriptionTips = ViewFinder.findViewRecursive(rootView, id);
            if (vSubscriptionTips == null) {
                break lookup;
            }
            
            // The root cast to FrameLayout runs only after every lookup has passed, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new SubscriptionDialogBinding(
                (FrameLayout) rootView,
                ivSubscriptionClose, ivSubscriptionIcon, tvReplayToPurchase, tvSubscribeNow,
                tvSubscriptionContent, tvSubscriptionPrice, tvSubscriptionTitle,
                vSubscriptionDivider, vSubscriptionTips
            );
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * Inflate and bind the subscription dialog layout without a parent.
     *
     * @param inflater The LayoutInflater
     * @return SubscriptionDialogBinding instance with all views bound
     */
    @NonNull
    public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null means the root's layout_ attributes are not applied at inflation, unlike
        // calling the two-argument form with the real container.
        return inflate(inflater, null);
    }
}
