package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * MessageFragmentBinding — хранилище view из layout файла 'chat_message_fragment.xml'.
 */
public final class MessageFragmentBinding implements BoundView {
    
    /**
     * Every field is set by inflate only after each looked-up view was found, so none is null
     * there.
     */
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final ImageView addFriendsIcon;
    
    @NonNull
    public final YlTableLayout tabLayout;
    
    @NonNull
    public final YlViewPager viewPager;
    
    public MessageFragmentBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView addFriendsIcon,
        @NonNull YlTableLayout tabLayout,
        @NonNull YlViewPager viewPager
    ) {
        super();
        this.root = root;
        this.addFriendsIcon = addFriendsIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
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
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static MessageFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent
    ) {
        // attachToRoot is false, so parent only supplies layout params for the root and the caller
        // must add the view itself.
        View root = inflater.inflate(LayoutIds.chat_message_fragment, parent, false);
        
        // viewId is set before each lookup, so a break leaves the id of the first missing view for
        // the error message.
        int viewId;
        missingId: {
            viewId = ViewIdRegistry.iv_add_friends;
            ImageView addFriendsIcon = ViewFinder.findViewRecursive(root, viewId);
            if (addFriendsIcon == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tab_message_title;
            YlTableLayout tabLayout = ViewFinder.findViewRecursive(root, viewId);
            if (tabLayout == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.vp_message;
            YlViewPager viewPager = ViewFinder.findViewRecursive(root, viewId);
            if (viewPager == null) {
                break missingId;
            }
            
            // The layout root must be a ConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new MessageFragmentBinding((ConstraintLayout) root, addFriendsIcon, tabLayout, viewPager);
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
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no layout params from a container.
        return inflate(inflater, null);
    }

    /**
     * The three-argument form of inflate; with attachToParent the root is added to parent.
     */
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MessageFragmentBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.root);
        }
        return binding;
    }
}
