package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * MessageFriendsBinding — хранилище view из layout файла 'chat_message_friends_layout.xml'.
 */
public final class MessageFriendsBinding implements BoundView {
    
    /**
     * Every field points into the one tree built by inflate. That method builds a binding only
     * after each looked-up view was found, so none of these is null there.
     */
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final EditText searchInput;
    
    @NonNull
    public final RecyclerView friendsList;
    
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    
    @NonNull
    public final View divider;
    
    /**
     * Stores the references as given and checks nothing. Only inflate verifies that the views
     * exist.
     */
    public MessageFriendsBinding(
        @NonNull ConstraintLayout root,
        @NonNull EditText searchInput,
        @NonNull RecyclerView friendsList,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull View divider
    ) {
        super();
        this.root = root;
        this.searchInput = searchInput;
        this.friendsList = friendsList;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
    }
    
    /**
     * Inflate view binding object without attaching it to the parent.
     *
     * @param inflater LayoutInflater used to inflate the binding layout.
     * @param parent   Parent used for the layout parameters of the inflated layout.
     *
     * @return The binding for the new layout.
     *
     * @throws NullPointerException if a required view is missing in the layout.
     */
    @NonNull
    public static MessageFriendsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent
    ) {
        // attachToRoot is false, so parent only supplies layout params for the root and the caller
        // must add the view itself. With a null parent no layout params are generated for the
        // root.
        View root = inflater.inflate(LayoutIds.chat_message_friends_layout, parent, false);
        int viewId;
        // Each step sets viewId before its lookup, so a break leaves viewId on the first missing
        // view and the exception names that one. The lookup order decides which id is reported
        // when several are absent.
        missingId: {
            viewId = ViewIdRegistry.edt_message_search;
            EditText searchInput = ViewFinder.findViewRecursive(root, viewId);
            if (searchInput == null) {
                break missingId;
            }
            
            // This group, the delete icon and both count texts are not kept in the binding, yet a
            // layout lacking any of them still fails here.
            viewId = ViewIdRegistry.gp_view;
            Group titleLayout = ViewFinder.findViewRecursive(root, viewId);
            if (titleLayout == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.iv_delete;
            ImageView deleteIcon = ViewFinder.findViewRecursive(root, viewId);
            if (deleteIcon == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.rv_friends;
            RecyclerView friendsList = ViewFinder.findViewRecursive(root, viewId);
            if (friendsList == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.sw_friends_list;
            SwipeRefreshLayout refreshLayout = ViewFinder.findViewRecursive(root, viewId);
            if (refreshLayout == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tv_friends_num;
            TextView friendsNum = ViewFinder.findViewRecursive(root, viewId);
            if (friendsNum == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tv_friends_num_total;
            TextView friendsNumTotal = ViewFinder.findViewRecursive(root, viewId);
            if (friendsNumTotal == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.v_line;
            View divider = ViewFinder.findViewRecursive(root, viewId);
            if (divider == null) {
                break missingId;
            }
            
            // The layout root must be a ConstraintLayout. Any other type throws ClassCastException
            // rather than the NullPointerException documented above.
            return new MessageFriendsBinding((ConstraintLayout) root, searchInput, friendsList, refreshLayout, divider);
        }
        
        // Missing at least one view. Name the first one.
        String name = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
    
    /**
     * Inflate view binding object.
     *
     * @param inflater LayoutInflater used to inflate the binding layout.
     *
     * @return The binding for the new layout.
     *
     * @throws NullPointerException if a required view is missing in the layout.
     * @see #inflate(LayoutInflater, ViewGroup)
     */
    @NonNull
    public static MessageFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no layout params from a container.
        return inflate(inflater, null);
    }

    /**
     * The three-argument form of inflate; with attachToParent the root is added to parent.
     */
    @NonNull
    public static MessageFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MessageFriendsBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.root);
        }
        return binding;
    }
}
