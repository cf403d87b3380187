/*
 * Inflates the user tags layout and binds a FlowLayout of selected tags, the tags RecyclerView and
 * two text labels beneath a LinearLayout root. inflate requires five views in turn and throws a
 * NullPointerException naming the first absent id. The root cast happens only in the return, after
 * all five are found.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.FlowLayout;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class UserTagsBinding implements BoundView {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FlowLayout selectedTags;

    @NonNull
    public final RecyclerView tagsList;

    @NonNull
    public final TextView hintTagText;

    @NonNull
    public final TextView selectedTagText;

    /**
     * Stores the four child views and the root with no checks of its own. inflate is where their
     * presence is enforced.
     */
    public UserTagsBinding(@NonNull LinearLayout rootLayout, @NonNull FlowLayout selectedTags,
            @NonNull RecyclerView tagsList, @NonNull TextView hintTagText,
            @NonNull TextView selectedTagText) {
        this.rootLayout = rootLayout;
        this.selectedTags = selectedTags;
        this.tagsList = tagsList;
        this.hintTagText = hintTagText;
        this.selectedTagText = selectedTagText;
    }

    @NonNull
    public static UserTagsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the returned view is the layout's detached
        // root.
        View root = layoutInflater.inflate(LayoutIds.users_act_user_tags, null, false);
        // Example: if flSelectedTags and rvTags are found but tvAllTags is not, id is tvAllTags at
        // the throw, even though two views were already located.
        int id = ResourceIds.flSelectedTags;
        FlowLayout selectedTags = (FlowLayout) ViewFinder.findViewRecursive(root, id);
        if (selectedTags != null) {
            id = ResourceIds.rvTags;
            RecyclerView tagsList = (RecyclerView) ViewFinder.findViewRecursive(root, id);
            if (tagsList != null) {
                id = ResourceIds.tvAllTags;
                TextView allTagsText = (TextView) ViewFinder.findViewRecursive(root, id);
                if (allTagsText != null) {
                    id = ResourceIds.tvHintTag;
                    TextView hintTagText = (TextView) ViewFinder.findViewRecursive(root, id);
                    if (hintTagText != null) {
                        id = ResourceIds.tvSelectedTag;
                        TextView selectedTagText = (TextView) ViewFinder.findViewRecursive(root, id);
                        if (selectedTagText != null) {
                            // Casting the root to LinearLayout throws ClassCastException if the
                            // layout's top element has a different type.
                            return new UserTagsBinding((LinearLayout) root, selectedTags, tagsList, hintTagText, selectedTagText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full resource name and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
