/*
 * Inflates the add-friends layout without a parent and collects its views into a binding whose
 * fields are all non-null. The static inflate method looks up each required view by id in a fixed
 * order and stops at the first one not found. It then either builds the binding through the
 * constructor or throws a NullPointerException naming that id. One looked-up view, the page
 * header, must be present but is not kept in the binding.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.lite.app_base.view.view.PageHeader;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * AddFriendsBinding — хранилище view из layout файла 'chat_add_friends_layout.xml'.
 */
public final class AddFriendsBinding implements BoundView {
    
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final EditText searchInput;
    
    @NonNull
    public final ImageView clearIcon;
    
    @NonNull
    public final RecyclerView userList;
    
    @NonNull
    public final TextView hotUsersText;
    
    @NonNull
    public final TextView cancelText;
    
    /**
     * Stores the views exactly as passed without checking them, so the non-null guarantee comes
     * from inflate, which only calls this after every lookup has succeeded.
     */
    public AddFriendsBinding(
        @NonNull LinearLayout root,
        @NonNull EditText searchInput,
        @NonNull ImageView clearIcon,
        @NonNull RecyclerView userList,
        @NonNull TextView hotUsersText,
        @NonNull TextView cancelText
    ) {
        super();
        this.root = root;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.userList = userList;
        this.hotUsersText = hotUsersText;
        this.cancelText = cancelText;
    }
    
    /**
     * Inflate view binding object.
     *
     * @param inflater LayoutInflater used to inflate the binding layout.
     *
     * @return The binding for the new layout.
     *
     * @throws NullPointerException if a required view is missing in the layout.
     */
    @NonNull
    public static AddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment the returned root is detached, so the caller must
        // add it to a view hierarchy itself.
        View root = inflater.inflate(LayoutIds.chat_add_friends_layout, null, false);
        
        // Holds the id of the lookup in progress, so after a break it names the first missing
        // view; for example if searchInput is found but clearIcon is not, it still equals
        // iv_delete and the later views are never looked up.
        int viewId;
        missingId: {
            viewId = ViewIdRegistry.edt_search;
            EditText searchInput = ViewFinder.findViewRecursive(root, viewId);
            if (searchInput == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.iv_delete;
            ImageView clearIcon = ViewFinder.findViewRecursive(root, viewId);
            if (clearIcon == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.rv_search_user;
            RecyclerView userList = ViewFinder.findViewRecursive(root, viewId);
            if (userList == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tool_bar;
            // The page header has to be found for the binding to be built even though no field
            // keeps it.
            PageHeader pageHeader = ViewFinder.findViewRecursive(root, viewId);
            if (pageHeader == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tv_hot_users;
            TextView hotUsersText = ViewFinder.findViewRecursive(root, viewId);
            if (hotUsersText == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tv_search_cancel;
            TextView cancelText = ViewFinder.findViewRecursive(root, viewId);
            if (cancelText == null) {
                break missingId;
            }
            
            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with ClassCastException rather than the missing-view error.
            return new AddFriendsBinding((LinearLayout) root, searchInput, clearIcon, userList, hotUsersText, cancelText);
        }
        
        // Missing at least one view. Name the first one.
        String name = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
