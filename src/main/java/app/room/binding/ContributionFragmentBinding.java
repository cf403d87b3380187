/*
 * Inflates the contribution fragment layout and keeps direct references to its root and five child
 * views, so callers need no repeated lookups. The static inflate methods look up each child by id
 * in a fixed order: ivSex, rivHeader, rvContribution, tvCoin, tvName. They build the binding only
 * when every lookup returns a view. Otherwise they throw a NullPointerException naming the first
 * id that came back null.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.lite.app_base.view.view.RoundImageView;

import app.res4.ViewIds;
import app.res4.RoomLayoutRes;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class ContributionFragmentBinding implements BoundView {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final RoundImageView rivHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView nameText;

    /**
     * The fields are final, so a binding always points at the views it was built with; the
     * constructor does no lookups itself, and only inflate ties the views to one inflated layout.
     */
    public ContributionFragmentBinding(@NonNull LinearLayout root, @NonNull ImageView sexIcon, @NonNull RoundImageView headerImage, @NonNull RecyclerView recyclerView, @NonNull TextView coinText, @NonNull TextView nameText) {
        this.root = root;
        this.ivSex = sexIcon;
        this.rivHeader = headerImage;
        this.recyclerView = recyclerView;
        this.coinText = coinText;
        this.nameText = nameText;
    }

    @NonNull
    public static ContributionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout parameters from a container and is
        // not attached anywhere; the caller must add it to a view hierarchy itself.
        return inflate(inflater, null);
    }

    @NonNull
    public static ContributionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so a non-null parent only supplies layout parameters and the
        // returned root is not added to it.
        @NonNull View root = inflater.inflate(RoomLayoutRes.room_fragment_contribution, parent, false);
        // Before each lookup, id is set to that view's id, so a null result drops out of the
        // nested ifs with id still naming it; for example, if ivSex is found but rivHeader is not,
        // the exception names rivHeader.
        int id = ViewIds.ivSex;
        ImageView sexIcon = (ImageView) ViewFinder.findViewRecursive(root, id);
        if (sexIcon != null) {
            id = ViewIds.rivHeader;
            RoundImageView headerImage = (RoundImageView) ViewFinder.findViewRecursive(root, id);
            if (headerImage != null) {
                id = ViewIds.rvContribution;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewRecursive(root, id);
                if (recyclerView != null) {
                    id = ViewIds.tvCoin;
                    TextView coinText = (TextView) ViewFinder.findViewRecursive(root, id);
                    if (coinText != null) {
                        id = ViewIds.tvName;
                        TextView nameText = (TextView) ViewFinder.findViewRecursive(root, id);
                        if (nameText != null) {
                            // The root is cast to LinearLayout, so a layout whose top view is
                            // another type fails here with a ClassCastException.
                            return new ContributionFragmentBinding((LinearLayout) root, sexIcon, headerImage, recyclerView, coinText, nameText);
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
