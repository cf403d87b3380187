/*
 * Inflates the top layout and binds a pager, a bottom container and the user's head, badge and sex
 * images, name, number and ranking, plus four header texts, into one holder. inflate checks
 * fourteen ids in a fixed order. Twelve of the views it finds are kept alongside the cast root,
 * and two are checked only for presence. It throws a NullPointerException naming the first id
 * whose lookup returned null. No factory takes a parent, so the root is always inflated detached
 * and without parent layout params.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.booking.rtlviewpager.RtlViewPager;
import com.norrira.lite.app_base.view.view.RoundImageView;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * All thirteen fields are final and non-null once the constructor returns, and inflate is the only
 * factory that fills them from a layout.
 */
public final class TopLayoutBinding implements BoundView {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ImageView ivMyAristocracy;

    /**
     * Must be a RoundImageView or a subclass of it, or the cast in inflate throws
     * ClassCastException before any null check runs.
     */
    @NonNull
    public final RoundImageView ivMyHead;

    @NonNull
    public final ImageView ivMySex;

    @NonNull
    public final TextView tvMyName;

    @NonNull
    public final TextView tvMyNum;

    @NonNull
    public final TextView tvMyRanking;

    @NonNull
    public final TextView tvTopCoin;

    @NonNull
    public final TextView tvTopGift;

    @NonNull
    public final TextView tvTopRoom;

    @NonNull
    public final TextView tvTopTotal;

    /**
     * Cast to RtlViewPager at lookup, so the view under vp_top must be that type for inflate to
     * succeed.
     */
    @NonNull
    public final RtlViewPager vpTop;

    /**
     * Parameter order must match the call in inflate. Swapping two TextView parameters, for
     * example tvTopCoin and tvTopGift, still compiles but binds each field to the wrong view.
     */
    public TopLayoutBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clBottom,
            @NonNull ImageView ivMyAristocracy, @NonNull RoundImageView ivMyHead,
            @NonNull ImageView ivMySex, @NonNull TextView tvMyName, @NonNull TextView tvMyNum,
            @NonNull TextView tvMyRanking, @NonNull TextView tvTopCoin, @NonNull TextView tvTopGift,
            @NonNull TextView tvTopRoom, @NonNull TextView tvTopTotal, @NonNull RtlViewPager vpTop) {
        this.root = root;
        this.clBottom = clBottom;
        this.ivMyAristocracy = ivMyAristocracy;
        this.ivMyHead = ivMyHead;
        this.ivMySex = ivMySex;
        this.tvMyName = tvMyName;
        this.tvMyNum = tvMyNum;
        this.tvMyRanking = tvMyRanking;
        this.tvTopCoin = tvTopCoin;
        this.tvTopGift = tvTopGift;
        this.tvTopRoom = tvTopRoom;
        this.tvTopTotal = tvTopTotal;
        this.vpTop = vpTop;
    }

    @NonNull
    public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no LayoutParams, so the
        // returned root carries none until it is added somewhere.
        View rootView = inflater.inflate(LayoutRes2.main_top_layout, null, false);
        // Kept outside the labeled block so the error path can read the id of the lookup that just
        // failed.
        int id;
        missingId:
        {
            ConstraintLayout clBottom;
            // Lookups run in declaration order starting here, so if several views are missing only
            // the first in this sequence is reported.
            id = ViewIds.cl_bottom;
            clBottom = (ConstraintLayout) ViewFinder.findViewRecursive(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            ImageView ivMyAristocracy;
            id = ViewIds.iv_my_aristocracy;
            ivMyAristocracy = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivMyAristocracy == null) {
                break missingId;
            }

            RoundImageView ivMyHead;
            id = ViewIds.iv_my_head;
            ivMyHead = (RoundImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivMyHead == null) {
                break missingId;
            }

            ImageView ivMySex;
            id = ViewIds.iv_my_sex;
            ivMySex = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivMySex == null) {
                break missingId;
            }

            // These two containers must be present but are not kept as fields.
            id = ViewIds.ll_my_name_wrapper;
            // The cast still applies, so a view under this id that is not a LinearLayout throws
            // ClassCastException even though the result is discarded.
            LinearLayout llMyNameWrapper = (LinearLayout) ViewFinder.findViewRecursive(rootView, id);
            if (llMyNameWrapper == null) {
                break missingId;
            }

            id = ViewIds.rl_my_head;
            // The view under rl_my_head must be a FrameLayout or a subclass for this cast to pass.
            FrameLayout rlMyHead = (FrameLayout) ViewFinder.findViewRecursive(rootView, id);
            if (rlMyHead == null) {
                break missingId;
            }

            TextView tvMyName;
            id = ViewIds.tv_my_name;
            tvMyName = (TextView) ViewFinder.findViewRecursive(rootView, id);
            // From here the remaining eight lookups cover the name, number, ranking and header
            // texts and the pager, and each can still abort the inflation.
            if (tvMyName == null) {
                break missingId;
            }

            TextView tvMyNum;
            id = ViewIds.tv_my_num;
            tvMyNum = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvMyNum == null) {
                break missingId;
            }

            TextView tvMyRanking;
            id = ViewIds.tv_my_ranking;
            tvMyRanking = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvMyRanking == null) {
                break missingId;
            }

            TextView tvTopCoin;
            id = ViewIds.tv_top_coin;
            tvTopCoin = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvTopCoin == null) {
                break missingId;
            }

            TextView tvTopGift;
            id = ViewIds.tv_top_gift;
            tvTopGift = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvTopGift == null) {
                break missingId;
            }

            TextView tvTopRoom;
            id = ViewIds.tv_top_room;
            tvTopRoom = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvTopRoom == null) {
                break missingId;
            }

            TextView tvTopTotal;
            id = ViewIds.tv_top_total;
            tvTopTotal = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvTopTotal == null) {
                break missingId;
            }

            RtlViewPager vpTop;
            id = ViewIds.vp_top;
            vpTop = (RtlViewPager) ViewFinder.findViewRecursive(rootView, id);
            if (vpTop == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view message.
            return new TopLayoutBinding((LinearLayout) rootView, clBottom, ivMyAristocracy, ivMyHead,
                    ivMySex, tvMyName, tvMyNum, tvMyRanking, tvTopCoin, tvTopGift, tvTopRoom,
                    tvTopTotal, vpTop);
        }
        // Reached only through a break. id holds the failing lookup's id, and getResourceName
        // converts it to a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
