/*
 * Binds the wear-badge header, which has three numbered slots, each with an image and two text
 * views found by id under a given root view. bind works on a view that already exists. inflate
 * first builds the header layout with no parent and then delegates to bind, so both share one
 * lookup sequence. Lookups stop at the first missing view and throw a NullPointerException naming
 * its resource. The binding keeps no reference to the root itself.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the wear-badge list header.
 */
public final class WearBadgeHeaderBinding implements BoundView {

    @NonNull
    public final ImageView ivWearBadge1;

    @NonNull
    public final ImageView ivWearBadge2;

    @NonNull
    public final ImageView ivWearBadge3;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvNum2;

    @NonNull
    public final TextView tvNum3;

    @NonNull
    public final TextView tvWearBadge1;

    @NonNull
    public final TextView tvWearBadge2;

    @NonNull
    public final TextView tvWearBadge3;

    /**
     * Nine parameters, six of them TextView; arguments are stored as given, so the 1-2-3 order and
     * the pairing of num and name views depend on the caller.
     */
    public WearBadgeHeaderBinding(@NonNull ImageView ivWearBadge1,
                                  @NonNull ImageView ivWearBadge2,
                                  @NonNull ImageView ivWearBadge3,
                                  @NonNull TextView tvNum1,
                                  @NonNull TextView tvNum2,
                                  @NonNull TextView tvNum3,
                                  @NonNull TextView tvWearBadge1,
                                  @NonNull TextView tvWearBadge2,
                                  @NonNull TextView tvWearBadge3) {
        this.ivWearBadge1 = ivWearBadge1;
        this.ivWearBadge2 = ivWearBadge2;
        this.ivWearBadge3 = ivWearBadge3;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvWearBadge1 = tvWearBadge1;
        this.tvWearBadge2 = tvWearBadge2;
        this.tvWearBadge3 = tvWearBadge3;
    }

    /**
     * Binds the wear-badge header view.
     */
    @NonNull
    public static WearBadgeHeaderBinding bind(@NonNull View rootView) {
        // Id of the view currently looked up; reported if that view is missing
        int id = ResourceIds.ivWearBadge1;
        // id is reassigned before each lookup, so if, say, tvNum2 is missing, the first four
        // lookups succeed and the message names tvNum2.
        lookup:
        {
            ImageView ivWearBadge1 = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivWearBadge1 == null) {
                break lookup;
            }
            id = ResourceIds.ivWearBadge2;
            ImageView ivWearBadge2 = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivWearBadge2 == null) {
                break lookup;
            }
            id = ResourceIds.ivWearBadge3;
            ImageView ivWearBadge3 = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivWearBadge3 == null) {
                break lookup;
            }
            id = ResourceIds.tvNum1;
            TextView tvNum1 = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvNum1 == null) {
                break lookup;
            }
            id = ResourceIds.tvNum2;
            TextView tvNum2 = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvNum2 == null) {
                break lookup;
            }
            id = ResourceIds.tvNum3;
            TextView tvNum3 = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvNum3 == null) {
                break lookup;
            }
            id = ResourceIds.tvWearBadge1;
            TextView tvWearBadge1 = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvWearBadge1 == null) {
                break lookup;
            }
            id = ResourceIds.tvWearBadge2;
            TextView tvWearBadge2 = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvWearBadge2 == null) {
                break lookup;
            }
            id = ResourceIds.tvWearBadge3;
            TextView tvWearBadge3 = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvWearBadge3 == null) {
                break lookup;
            }
            // The root must be a LinearLayout
            LinearLayout root = (LinearLayout) rootView;
            // The root cast just above runs only after all nine views are found, so a wrong root
            // type raises ClassCastException rather than the missing-view error; its result is not
            // passed to the constructor.
            return new WearBadgeHeaderBinding(ivWearBadge1, ivWearBadge2, ivWearBadge3,
                    tvNum1, tvNum2, tvNum3, tvWearBadge1, tvWearBadge2, tvWearBadge3);
        }
        // id is the resource that was not found; getResourceName renders it as package:type/entry
        // for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates and binds the wear-badge header layout.
     */
    @NonNull
    public static WearBadgeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached and its
        // layout_ attributes are not applied; adding it to a container is left to the caller.
        View rootView = inflater.inflate(LayoutIds.users_layout_wear_badge_header, null, false);
        // Delegating means the inflated header root must also pass the LinearLayout cast in bind.
        return bind(rootView);
    }
}
