package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * RoomTipsBinding — хранилище view из layout файла 'chat_in_room_tips.xml'.
 */
public final class RoomTipsBinding implements BoundView {
    
    @NonNull
    public final Button button;
    
    /**
     * This is the view passed to bind, and it must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final ImageView closeIcon;
    
    public RoomTipsBinding(
        @NonNull Button button,
        @NonNull LinearLayout root,
        @NonNull ImageView closeIcon
    ) {
        super();
        this.button = button;
        this.root = root;
        this.closeIcon = closeIcon;
    }
    
    /**
     * Bind view binding object to an already inflated root view.
     *
     * @param root The top-level view of the hierarchy being bound.
     *
     * @return The binding for the layout.
     *
     * @throws NullPointerException if a required view is missing in the layout.
     */
    @NonNull
    public static RoomTipsBinding bind(@NonNull View root) {
        // viewId is set before each lookup, so a break leaves the id of the first missing view for
        // the error message.
        int viewId;
        missingId: {
            viewId = ViewIdRegistry.btnToRoom;
            Button button = ViewFinder.findViewRecursive(root, viewId);
            if (button == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.ivCloseToRoomTips;
            ImageView closeIcon = ViewFinder.findViewRecursive(root, viewId);
            if (closeIcon == null) {
                break missingId;
            }
            
            // A root of another type throws ClassCastException here. bind checks the two child
            // views, not the root's type.
            return new RoomTipsBinding(button, (LinearLayout) root, closeIcon);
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
     * @see #bind(View)
     */
    @NonNull
    public static RoomTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and gets no layout params from a container. The
        // caller must add it.
        View root = inflater.inflate(LayoutIds.chat_in_room_tips, null, false);
        return bind(root);
    }
}
