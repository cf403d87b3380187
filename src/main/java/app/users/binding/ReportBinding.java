/*
 * Inflates the report screen layout and collects fourteen views into a holder of final fields: the
 * root, four frame slots, four add images, three delete icons and two divider lines. inflate runs
 * eighteen lookups in a fixed order, each nested inside the previous null check. It constructs the
 * binding only if every lookup returns a view. Otherwise control drops out of the nesting to a
 * single throw that names the id that failed. The root is cast partway through the chain, so a
 * wrong root type is reported before any later missing view.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.lite.app_base.view.view.RoundImageView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ReportBinding implements BoundView {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound to firstLayout. The other three frames map to the ids of the same names.
     */
    @NonNull
    public final FrameLayout firstLayout;

    @NonNull
    public final FrameLayout fourthLayout;

    /**
     * Bound to ivAdd. The next three add images map to ivAdd1, ivAdd2 and ivAdd3 in that order, so
     * each id suffix is one less than the ordinal in the field name.
     */
    @NonNull
    public final RoundImageView addImageOne;

    @NonNull
    public final RoundImageView addImageTwo;

    @NonNull
    public final RoundImageView addImageThree;

    @NonNull
    public final RoundImageView addImageFour;

    /**
     * Bound to ivDelete. deleteTwo and deleteThree map to ivDelete1 and ivDelete2, following the
     * same offset as the add images.
     */
    @NonNull
    public final ImageView deleteOne;

    @NonNull
    public final ImageView deleteTwo;

    @NonNull
    public final ImageView deleteThree;

    @NonNull
    public final FrameLayout secondLayout;

    @NonNull
    public final FrameLayout thirdLayout;

    /**
     * Bound to v_line_1. lineBottom is bound to v_line_2.
     */
    @NonNull
    public final View lineTop;

    @NonNull
    public final View lineBottom;

    /**
     * The argument order differs from the lookup order: the second and third frames come after the
     * delete icons. Positional calls must follow this signature, not the order in the layout.
     */
    public ReportBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout firstLayout,
            @NonNull FrameLayout fourthLayout, @NonNull RoundImageView addImageOne,
            @NonNull RoundImageView addImageTwo, @NonNull RoundImageView addImageThree,
            @NonNull RoundImageView addImageFour, @NonNull ImageView deleteOne,
            @NonNull ImageView deleteTwo, @NonNull ImageView deleteThree,
            @NonNull FrameLayout secondLayout, @NonNull FrameLayout thirdLayout,
            @NonNull View lineTop, @NonNull View lineBottom) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.fourthLayout = fourthLayout;
        this.addImageOne = addImageOne;
        this.addImageTwo = addImageTwo;
        this.addImageThree = addImageThree;
        this.addImageFour = addImageFour;
        this.deleteOne = deleteOne;
        this.deleteTwo = deleteTwo;
        this.deleteThree = deleteThree;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and attachToRoot false: the detached root of the layout comes back, and the
        // caller attaches it.
        View root = layoutInflater.inflate(LayoutIds.users_activity_report, null, false);
        // id tracks the lookup in progress. Example: if every view up to ivDelete1 is found but
        // ivDelete2 is not, id is ivDelete2 when the throw runs, and the message names that
        // resource.
        int id = ResourceIds.firstLayout;
        FrameLayout firstLayout = (FrameLayout) ViewFinder.findViewRecursive(root, id);
        if (firstLayout != null) {
            id = ResourceIds.fourthLayout;
            FrameLayout fourthLayout = (FrameLayout) ViewFinder.findViewRecursive(root, id);
            if (fourthLayout != null) {
                id = ResourceIds.ivAdd;
                RoundImageView addImageOne = (RoundImageView) ViewFinder.findViewRecursive(root, id);
                if (addImageOne != null) {
                    id = ResourceIds.ivAdd1;
                    RoundImageView addImageTwo = (RoundImageView) ViewFinder.findViewRecursive(root, id);
                    if (addImageTwo != null) {
                        id = ResourceIds.ivAdd2;
                        RoundImageView addImageThree = (RoundImageView) ViewFinder.findViewRecursive(root, id);
                        if (addImageThree != null) {
                            id = ResourceIds.ivAdd3;
                            RoundImageView addImageFour = (RoundImageView) ViewFinder.findViewRecursive(root, id);
                            if (addImageFour != null) {
                                id = ResourceIds.ivDelete;
                                ImageView deleteOne = (ImageView) ViewFinder.findViewRecursive(root, id);
                                if (deleteOne != null) {
                                    id = ResourceIds.ivDelete1;
                                    ImageView deleteTwo = (ImageView) ViewFinder.findViewRecursive(root, id);
                                    if (deleteTwo != null) {
                                        id = ResourceIds.ivDelete2;
                                        ImageView deleteThree = (ImageView) ViewFinder.findViewRecursive(root, id);
                                        if (deleteThree != null) {
                                            // The root is cast here, before the remaining lookups.
                                            // If the layout's top element is not a LinearLayout,
                                            // ClassCastException is thrown even when later views
                                            // would also be missing.
                                            LinearLayout rootLayout = (LinearLayout) root;
                                            id = ResourceIds.report_activity_content_edit;
                                            EditText contentEdit = (EditText) ViewFinder.findViewRecursive(root, id);
                                            if (contentEdit != null) {
                                                id = ResourceIds.report_activity_content_num_tv;
                                                TextView contentCountText = (TextView) ViewFinder.findViewRecursive(root, id);
                                                if (contentCountText != null) {
                                                    id = ResourceIds.report_type_layout;
                                                    RecyclerView reportTypeList = (RecyclerView) ViewFinder.findViewRecursive(root, id);
                                                    if (reportTypeList != null) {
                                                        id = ResourceIds.rl_bg_header;
                                                        RelativeLayout headerBackground = (RelativeLayout) ViewFinder.findViewRecursive(root, id);
                                                        if (headerBackground != null) {
                                                            id = ResourceIds.secondLayout;
                                                            FrameLayout secondLayout = (FrameLayout) ViewFinder.findViewRecursive(root, id);
                                                            if (secondLayout != null) {
                                                                id = ResourceIds.submit_view;
                                                                TextView submitText = (TextView) ViewFinder.findViewRecursive(root, id);
                                                                if (submitText != null) {
                                                                    id = ResourceIds.thirdLayout;
                                                                    FrameLayout thirdLayout = (FrameLayout) ViewFinder.findViewRecursive(root, id);
                                                                    if (thirdLayout != null) {
                                                                        id = ResourceIds.v_line_1;
                                                                        View lineTop = ViewFinder.findViewRecursive(root, id);
                                                                        if (lineTop != null) {
                                                                            id = ResourceIds.v_line_2;
                                                                            View lineBottom = ViewFinder.findViewRecursive(root, id);
                                                                            if (lineBottom != null) {
                                                                                // This return is the only way out of the nesting
                                                                                // with a result. The constructor receives the views
                                                                                // in its own signature order.
                                                                                return new ReportBinding(rootLayout, firstLayout, fourthLayout, addImageOne, addImageTwo, addImageThree, addImageFour, deleteOne, deleteTwo, deleteThree, secondLayout, thirdLayout, lineTop, lineBottom);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any null check fails. getResourceName throws
        // Resources.NotFoundException instead if id is not a known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
