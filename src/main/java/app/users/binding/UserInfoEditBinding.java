/*
 * Inflates the user info editor layout with no parent and resolves its views by id into one holder
 * of final fields. Editor code can then read the name field, avatar, tag box, country, gender,
 * birthday and save views directly. inflate runs twenty-four lookups in a fixed order: twenty-one
 * results are kept with the root, and three are only checked for presence. The first missing view
 * stops the sequence and is reported by resource name in a NullPointerException. Several fields
 * carry names that differ from their ids, and getIvEditAvatar exposes one field under its id's
 * name.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.norrira.lite.app_base.view.view.RoundImageView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding class for the user information editor activity.
 * <p>
 * Provides direct access to all user editor views without reflection.
 */
public final class UserInfoEditBinding implements BoundView {

    /**
     * The inflated root cast to FrameLayout; the cast happens only when the binding is built,
     * after all lookups.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Filled from the view with id clEditName.
     */
    @NonNull
    public final ConstraintLayout editNameLayout;

    @NonNull
    public final EditText editName;

    /**
     * Filled from the view with id fBoxEditTags.
     */
    @NonNull
    public final FlexboxLayout tagsBox;

    /**
     * Filled from the view with id ivEditAvatar and cast to RoundImageView, so that id must
     * resolve to that class or a subclass.
     */
    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ImageView ivEditNameClear;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final LinearLayout llEditBirthday;

    /**
     * Despite the ll prefix this holds a ConstraintLayout, and llEditGender below holds a
     * FrameLayout; the casts in inflate fix these types.
     */
    @NonNull
    public final ConstraintLayout llEditCountry;

    @NonNull
    public final FrameLayout llEditGender;

    @NonNull
    public final LinearLayout llEditNameClear;

    @NonNull
    public final LinearLayout llEditTags;

    @NonNull
    public final TextView tvEditBirthday;

    @NonNull
    public final TextView tvEditCountry;

    @NonNull
    public final TextView tvEditGender;

    @NonNull
    public final TextView tvEditNameLength;

    @NonNull
    public final TextView tvEditSave;

    @NonNull
    public final TextView tvEditTagsHint;

    @NonNull
    public final TextView tvHintSelectCountry;

    /**
     * Stores its twenty-two arguments without checks; many share a type (seven TextViews, four
     * plain Views, three LinearLayouts), so a reordered call compiles yet binds the wrong views.
     */
    public UserInfoEditBinding(@NonNull FrameLayout root,
                               @NonNull ConstraintLayout editNameLayout,
                               @NonNull EditText editName,
                               @NonNull FlexboxLayout tagsBox,
                               @NonNull RoundImageView avatarImage,
                               @NonNull ImageView ivEditNameClear,
                               @NonNull View line1,
                               @NonNull View line2,
                               @NonNull View line3,
                               @NonNull View line4,
                               @NonNull LinearLayout llEditBirthday,
                               @NonNull ConstraintLayout llEditCountry,
                               @NonNull FrameLayout llEditGender,
                               @NonNull LinearLayout llEditNameClear,
                               @NonNull LinearLayout llEditTags,
                               @NonNull TextView tvEditBirthday,
                               @NonNull TextView tvEditCountry,
                               @NonNull TextView tvEditGender,
                               @NonNull TextView tvEditNameLength,
                               @NonNull TextView tvEditSave,
                               @NonNull TextView tvEditTagsHint,
                               @NonNull TextView tvHintSelectCountry) {
        this.root = root;
        this.editNameLayout = editNameLayout;
        this.editName = editName;
        this.tagsBox = tagsBox;
        this.avatarImage = avatarImage;
        this.ivEditNameClear = ivEditNameClear;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.llEditBirthday = llEditBirthday;
        this.llEditCountry = llEditCountry;
        this.llEditGender = llEditGender;
        this.llEditNameClear = llEditNameClear;
        this.llEditTags = llEditTags;
        this.tvEditBirthday = tvEditBirthday;
        this.tvEditCountry = tvEditCountry;
        this.tvEditGender = tvEditGender;
        this.tvEditNameLength = tvEditNameLength;
        this.tvEditSave = tvEditSave;
        this.tvEditTagsHint = tvEditTagsHint;
        this.tvHintSelectCountry = tvHintSelectCountry;
    }

    /**
     * Inflates and binds the editor layout.
     *
     * @param inflater inflater to use
     * @return created binding
     */
    @NonNull
    public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent returns the inflated root detached, and layout_ attributes on that
        // root are not applied at this point.
        View rootView = inflater.inflate(LayoutIds.users_act_user_info_edit, null, false);
        // Id of the view currently looked up; reported if that view is missing
        int id = ResourceIds.clEditName;
        // Every step assigns id before its lookup, so the id left when a break exits the block
        // names the missing view; for example, if only ivEditCamera were absent, the first five
        // lookups pass and the message names ivEditCamera.
        lookup:
        {
            ConstraintLayout editNameLayout = (ConstraintLayout) ViewFinder.findViewRecursive(rootView, id);
            if (editNameLayout == null) {
                break lookup;
            }
            id = ResourceIds.editName;
            EditText editName = (EditText) ViewFinder.findViewRecursive(rootView, id);
            if (editName == null) {
                break lookup;
            }
            id = ResourceIds.fBoxEditTags;
            FlexboxLayout tagsBox = (FlexboxLayout) ViewFinder.findViewRecursive(rootView, id);
            if (tagsBox == null) {
                break lookup;
            }
            // Required but not kept in the binding
            id = ResourceIds.ivArrowRight;
            // This check and the ones for ivEditCamera and tvEditName make the layout require
            // these views although the binding drops them; removing any of them from the layout
            // makes inflate throw.
            if ((ImageView) ViewFinder.findViewRecursive(rootView, id) == null) {
                break lookup;
            }
            id = ResourceIds.ivEditAvatar;
            RoundImageView avatarImage = (RoundImageView) ViewFinder.findViewRecursive(rootView, id);
            if (avatarImage == null) {
                break lookup;
            }
            // Required but not kept in the binding
            id = ResourceIds.ivEditCamera;
            if ((ImageView) ViewFinder.findViewRecursive(rootView, id) == null) {
                break lookup;
            }
            id = ResourceIds.ivEditNameClear;
            ImageView ivEditNameClear = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivEditNameClear == null) {
                break lookup;
            }
            id = ResourceIds.line1;
            // The four line views are not cast, so they may be any View subclass.
            View line1 = ViewFinder.findViewRecursive(rootView, id);
            if (line1 == null) {
                break lookup;
            }
            id = ResourceIds.line2;
            View line2 = ViewFinder.findViewRecursive(rootView, id);
            if (line2 == null) {
                break lookup;
            }
            id = ResourceIds.line3;
            View line3 = ViewFinder.findViewRecursive(rootView, id);
            if (line3 == null) {
                break lookup;
            }
            id = ResourceIds.line4;
            View line4 = ViewFinder.findViewRecursive(rootView, id);
            if (line4 == null) {
                break lookup;
            }
            id = ResourceIds.llEditBirthday;
            LinearLayout llEditBirthday = (LinearLayout) ViewFinder.findViewRecursive(rootView, id);
            if (llEditBirthday == null) {
                break lookup;
            }
            id = ResourceIds.llEditCountry;
            // Cast to ConstraintLayout, so a different container type under this id throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout llEditCountry = (ConstraintLayout) ViewFinder.findViewRecursive(rootView, id);
            if (llEditCountry == null) {
                break lookup;
            }
            id = ResourceIds.llEditGender;
            FrameLayout llEditGender = (FrameLayout) ViewFinder.findViewRecursive(rootView, id);
            if (llEditGender == null) {
                break lookup;
            }
            id = ResourceIds.llEditNameClear;
            LinearLayout llEditNameClear = (LinearLayout) ViewFinder.findViewRecursive(rootView, id);
            if (llEditNameClear == null) {
                break lookup;
            }
            id = ResourceIds.llEditTags;
            LinearLayout llEditTags = (LinearLayout) ViewFinder.findViewRecursive(rootView, id);
            if (llEditTags == null) {
                break lookup;
            }
            id = ResourceIds.tvEditBirthday;
            TextView tvEditBirthday = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvEditBirthday == null) {
                break lookup;
            }
            id = ResourceIds.tvEditCountry;
            TextView tvEditCountry = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvEditCountry == null) {
                break lookup;
            }
            id = ResourceIds.tvEditGender;
            TextView tvEditGender = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvEditGender == null) {
                break lookup;
            }
            // Required but not kept in the binding
            id = ResourceIds.tvEditName;
            if ((TextView) ViewFinder.findViewRecursive(rootView, id) == null) {
                break lookup;
            }
            id = ResourceIds.tvEditNameLength;
            TextView tvEditNameLength = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvEditNameLength == null) {
                break lookup;
            }
            id = ResourceIds.tvEditSave;
            TextView tvEditSave = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvEditSave == null) {
                break lookup;
            }
            id = ResourceIds.tvEditTagsHint;
            TextView tvEditTagsHint = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvEditTagsHint == null) {
                break lookup;
            }
            id = ResourceIds.tvHintSelectCountry;
            TextView tvHintSelectCountry = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvHintSelectCountry == null) {
                break lookup;
            }

            // Arguments follow the constructor's parameter order exactly; the root cast to
            // FrameLayout runs only after all twenty-four lookups pass.
            return new UserInfoEditBinding(
                    (FrameLayout) rootView,
                    editNameLayout,
                    editName,
                    tagsBox,
                    avatarImage,
                    ivEditNameClear,
                    line1,
                    line2,
                    line3,
                    line4,
                    llEditBirthday,
                    llEditCountry,
                    llEditGender,
                    llEditNameClear,
                    llEditTags,
                    tvEditBirthday,
                    tvEditCountry,
                    tvEditGender,
                    tvEditNameLength,
                    tvEditSave,
                    tvEditTagsHint,
                    tvHintSelectCountry
            );
        }
        // getResourceName turns the remembered id into its package:type/entry name for the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The view looked up by id ivEditAvatar, under the name that id gives it. */
    @NonNull
    public RoundImageView getIvEditAvatar() {
        // Returns the same object as the avatarImage field, not a fresh lookup.
        return avatarImage;
    }
}
