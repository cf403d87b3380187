/*
 * Inflates a tag item layout directly into a given parent and binds its cursor, icon, background
 * and name views. Unlike the other bindings here, the views are searched under the parent after
 * attaching, and the parent itself is stored as the root. The first missing view aborts with a
 * NullPointerException naming its resource.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for a single tag type item view.
 */
public final class TagTypeViewBinding implements BoundView {

    @NonNull
    public final View root;

    @NonNull
    public final View cursor;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ImageView ivTagBg;

    @NonNull
    public final TextView tvTagName;

    /**
     * root here is the container passed to bind, not a view from the item layout.
     */
    public TagTypeViewBinding(@NonNull View root,
                              @NonNull View cursor,
                              @NonNull ImageView ivTag,
                              @NonNull ImageView ivTagBg,
                              @NonNull TextView tvTagName) {
        this.root = root;
        this.cursor = cursor;
        this.ivTag = ivTag;
        this.ivTagBg = ivTagBg;
        this.tvTagName = tvTagName;
    }

    /**
     * Inflates and binds a tag item view under the provided parent.
     */
    @NonNull
    public static TagTypeViewBinding bind(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent up front with a NullPointerException whose message is parent,
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the item to parent; its return value is ignored
        // because every lookup below runs against parent, which then holds the new views.
        inflater.inflate(LayoutIds.users_layout_tag_type_view, parent);
        // Id of the view currently looked up; reported if that view is missing
        int id = ResourceIds.cursor;
        lookup:
        {
            View cursor = ViewFinder.findViewRecursive(parent, id);
            if (cursor == null) {
                break lookup;
            }
            id = ResourceIds.ivTag;
            ImageView ivTag = (ImageView) ViewFinder.findViewRecursive(parent, id);
            if (ivTag == null) {
                break lookup;
            }
            id = ResourceIds.ivTagBg;
            ImageView ivTagBg = (ImageView) ViewFinder.findViewRecursive(parent, id);
            if (ivTagBg == null) {
                break lookup;
            }
            id = ResourceIds.tvTagName;
            TextView tvTagName = (TextView) ViewFinder.findViewRecursive(parent, id);
            if (tvTagName == null) {
                break lookup;
            }
            return new TagTypeViewBinding(parent, cursor, ivTag, ivTagBg, tvTagName);
        }
        // parent is the view whose resources name the id; id is the lookup that failed, e.g.
        // ivTagBg when cursor and ivTag were found.
        String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
