/*
 * Inflates the lucky-number change layout and keeps six checkable text views: three cost choices
 * and three range choices. inflate first looks up those six views. It then checks that six more
 * frames and text views exist, without keeping them. All twelve lookups run in a fixed order, and
 * the first id that comes back null is reported in a NullPointerException. Attaching to a parent
 * is done by hand after inflation, not by the inflater.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.ViewIds;
import app.res4.RoomLayoutRes;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class LuckyNumberBinding implements BoundView {
    @NonNull
    public final CheckedTextView ctvLNCost2;
    @NonNull
    public final CheckedTextView ctvLNCost5;
    @NonNull
    public final CheckedTextView ctvLNCostFree;
    @NonNull
    public final CheckedTextView ctvLNRange1;
    @NonNull
    public final CheckedTextView ctvLNRange2;
    @NonNull
    public final CheckedTextView ctvLNRange3;

    /**
     * Only the six CheckedTextView references become fields; the two frames and four text views
     * checked in inflate are not kept.
     */
    public LuckyNumberBinding(@NonNull CheckedTextView cost2, @NonNull CheckedTextView cost5, @NonNull CheckedTextView costFree, @NonNull CheckedTextView range1, @NonNull CheckedTextView range2, @NonNull CheckedTextView range3) {
        this.ctvLNCost2 = cost2;
        this.ctvLNCost5 = cost5;
        this.ctvLNCostFree = costFree;
        this.ctvLNRange1 = range1;
        this.ctvLNRange2 = range2;
        this.ctvLNRange3 = range3;
    }

    @NonNull
    public static LuckyNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent is false, so the null parent is never dereferenced by the addView step.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned root is the layout's own top
        // view rather than the parent; attachment, if requested, happens just below.
        @NonNull View root = inflater.inflate(RoomLayoutRes.room_layout_change_lucky_number, parent, false);
        // Precondition: a true attachToParent needs a non-null parent, or addView throws a
        // NullPointerException. The root is added before any lookup, so if a later lookup throws,
        // the root stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }

        // id always holds the view currently being looked up, so a failed lookup leaves its id for
        // the exception at the end; for example, if all six checkable views and flLNCost2 are
        // found but flLNCost5 is not, the message names flLNCost5.
        int id = ViewIds.ctvLNCost2;
        CheckedTextView cost2 = (CheckedTextView) ViewFinder.findViewRecursive(root, id);
        if (cost2 != null) {
            id = ViewIds.ctvLNCost5;
            CheckedTextView cost5 = (CheckedTextView) ViewFinder.findViewRecursive(root, id);
            if (cost5 != null) {
                id = ViewIds.ctvLNCostFree;
                CheckedTextView costFree = (CheckedTextView) ViewFinder.findViewRecursive(root, id);
                if (costFree != null) {
                    id = ViewIds.ctvLNRange1;
                    CheckedTextView range1 = (CheckedTextView) ViewFinder.findViewRecursive(root, id);
                    if (range1 != null) {
                        id = ViewIds.ctvLNRange2;
                        CheckedTextView range2 = (CheckedTextView) ViewFinder.findViewRecursive(root, id);
                        if (range2 != null) {
                            id = ViewIds.ctvLNRange3;
                            CheckedTextView range3 = (CheckedTextView) ViewFinder.findViewRecursive(root, id);
                            if (range3 != null) {
                                // The remaining views are only checked for presence, not kept
                                id = ViewIds.flLNCost2;
                                if ((FrameLayout) ViewFinder.findViewRecursive(root, id) != null) {
                                    id = ViewIds.flLNCost5;
                                    if ((FrameLayout) ViewFinder.findViewRecursive(root, id) != null) {
                                        id = ViewIds.tvLNCost2;
                                        if ((TextView) ViewFinder.findViewRecursive(root, id) != null) {
                                            id = ViewIds.tvLNCost5;
                                            if ((TextView) ViewFinder.findViewRecursive(root, id) != null) {
                                                id = ViewIds.tvLuckyNumberPrice;
                                                if ((TextView) ViewFinder.findViewRecursive(root, id) != null) {
                                                    id = ViewIds.tvLuckyNumberRange;
                                                    if ((TextView) ViewFinder.findViewRecursive(root, id) != null) {
                                                        // Reaching here means all twelve ids were found; the
                                                        // cast throws a ClassCastException if the layout's
                                                        // top view is not a ConstraintLayout.
                                                        ConstraintLayout layout = (ConstraintLayout) root;
                                                        return new LuckyNumberBinding(cost2, cost5, costFree, range1, range2, range3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the id of the view that was not found into its resource name
        // for the message.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
