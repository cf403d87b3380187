/*
 * Inflates the voice panel layout directly into a caller-supplied parent and binds its views,
 * using the parent itself as the binding's root. The layout is attached during inflation, so the
 * lookups afterwards search the parent's whole hierarchy rather than a separate inflated root.
 * Each required id is checked in a fixed order, and the first one not found is named in a
 * NullPointerException. Otherwise the constructor receives the found views. Two of the checked
 * views, the cancel tips icon and the cancel tips text, must exist but are not stored.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * VoicePanelBinding — хранилище view из layout файла 'chat_layout_voice_panel.xml'.
 */
public final class VoicePanelBinding implements BoundView {
    
    @NonNull
    public final View root;
    
    @NonNull
    public final Group voicePanelGroup;
    
    @NonNull
    public final ImageView cancelIcon;
    
    @NonNull
    public final ImageView voiceIcon;
    
    @NonNull
    public final ImageView volumeLeftIcon;
    
    @NonNull
    public final ImageView volumeRightIcon;
    
    @NonNull
    public final TextView lengthText;
    
    /**
     * Assigns the views without checking them; inflate supplies non-null values only after all
     * eight lookups have succeeded.
     */
    public VoicePanelBinding(
        @NonNull View root,
        @NonNull Group voicePanelGroup,
        @NonNull ImageView cancelIcon,
        @NonNull ImageView voiceIcon,
        @NonNull ImageView volumeLeftIcon,
        @NonNull ImageView volumeRightIcon,
        @NonNull TextView lengthText
    ) {
        super();
        this.root = root;
        this.voicePanelGroup = voicePanelGroup;
        this.cancelIcon = cancelIcon;
        this.voiceIcon = voiceIcon;
        this.volumeLeftIcon = volumeLeftIcon;
        this.volumeRightIcon = volumeRightIcon;
        this.lengthText = lengthText;
    }
    
    /**
     * Inflate view binding object into the given parent.
     *
     * @param inflater LayoutInflater used to inflate the binding layout.
     * @param parent   Root view to attach the inflated layout.
     *
     * @return The binding for the new layout; its root is the parent.
     *
     * @throws NullPointerException if the parent is null or a required view is missing.
     */
    @NonNull
    public static VoicePanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with a NullPointerException whose message is "parent", before any inflation happens.
        if (parent == null) {
            NullPointerException npe = new NullPointerException("parent");
            throw npe;
        }
        
        // With a non-null root and no attach flag, this inflate overload adds the inflated views
        // to parent, so each call appends another copy of the layout to it.
        inflater.inflate(LayoutIds.chat_layout_voice_panel, parent);
        // Tracks the id being looked up so that, after a break, it still names the first missing
        // view; for example a missing ivVoicePanelCancelTips leaves viewId at that id and the
        // remaining five lookups are skipped.
        int viewId;
        missingId: {
            viewId = ViewIdRegistry.groupVoicePanel;
            Group voicePanelGroup = ViewFinder.findViewRecursive(parent, viewId);
            if (voicePanelGroup == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.ivVoicePanelCancelIcon;
            ImageView cancelIcon = ViewFinder.findViewRecursive(parent, viewId);
            if (cancelIcon == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.ivVoicePanelCancelTips;
            ImageView cancelTipsIcon = ViewFinder.findViewRecursive(parent, viewId);
            if (cancelTipsIcon == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.ivVoicePanelIcon;
            ImageView voiceIcon = ViewFinder.findViewRecursive(parent, viewId);
            if (voiceIcon == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.ivVoicePanelVolumeLeft;
            ImageView volumeLeftIcon = ViewFinder.findViewRecursive(parent, viewId);
            if (volumeLeftIcon == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.ivVoicePanelVolumeRight;
            ImageView volumeRightIcon = ViewFinder.findViewRecursive(parent, viewId);
            if (volumeRightIcon == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tvVoicePanelCancelTips;
            TextView cancelTips = ViewFinder.findViewRecursive(parent, viewId);
            if (cancelTips == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tvVoicePanelLength;
            TextView lengthText = ViewFinder.findViewRecursive(parent, viewId);
            if (lengthText == null) {
                break missingId;
            }
            
            // Passes the parent, not the inflated layout's own root, as the binding's root, so the
            // root field refers to the caller's container.
            return new VoicePanelBinding(parent, voicePanelGroup, cancelIcon, voiceIcon, volumeLeftIcon, volumeRightIcon, lengthText);
        }
        
        // Missing at least one view. Name the first one.
        String name = parent.getResources().getResourceName(viewId);
        // The name is resolved through the parent's resources, and getResourceName throws
        // Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
