/*
 * Holds the views of the badge star rank layout and builds itself from the inflated layout.
 * inflate inflates the layout without a parent, looks up four child views by id through ViewFinder
 * in a fixed order, and hands them with the root to the constructor. The first view that is not
 * found stops the lookup and raises a NullPointerException naming its resource.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.lite.app_base.view.view.RoundImageView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class BadgeStarRankBinding implements BoundView {

    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RoundImageView rankAvatar;
    @NonNull public final RecyclerView badgeRankRecycler;
    @NonNull public final TextView rankNameText;
    @NonNull public final TextView rankStarsText;

    public BadgeStarRankBinding(
            @NonNull LinearLayout rootLayout, @NonNull RoundImageView rankAvatar, @NonNull RecyclerView badgeRankRecycler, @NonNull TextView rankNameText, @NonNull TextView rankStarsText) {
        this.rootLayout = rootLayout;
        this.rankAvatar = rankAvatar;
        this.badgeRankRecycler = badgeRankRecycler;
        this.rankNameText = rankNameText;
        this.rankStarsText = rankStarsText;
    }

    @NonNull public static BadgeStarRankBinding inflate(
            @NonNull LayoutInflater inflater) {

        // With a null parent and attachToRoot false, the returned view is the layout's own root,
        // which must be a LinearLayout for the cast in the constructor call to succeed.
        View root = inflater.inflate(LayoutIds.users_act_badge_star_rank, null, false);
int id;

// Leaves the block at the first missing view, with its id in "id".
do {
id = ResourceIds.ivBadgeRankAvatar;
RoundImageView ivBadgeRankAvatar = ViewFinder.findViewRecursive(root, id) ;
if (ivBadgeRankAvatar == null) break;

id = ResourceIds.rvBadgeRank;
RecyclerView rvBadgeRank = ViewFinder.findViewRecursive(root, id) ;
if (rvBadgeRank == null) break;

id = ResourceIds.tvBadgeRankName;
TextView tvBadgeRankName = ViewFinder.findViewRecursive(root, id) ;
if (tvBadgeRankName == null) break;

id = ResourceIds.tvBadgeRankStars;
TextView tvBadgeRankStars = ViewFinder.findViewRecursive(root, id) ;
if (tvBadgeRankStars == null) break;


return new BadgeStarRankBinding(
 (LinearLayout) root,
 ivBadgeRankAvatar,
 rvBadgeRank,
 tvBadgeRankName,
 tvBadgeRankStars
);
} while (false);
// getResourceName turns the numeric id into its package:type/entry name, so the message says which
// view is absent.
String missingId = root.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
