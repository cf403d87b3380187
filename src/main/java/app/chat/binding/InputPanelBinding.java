package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrira.lite.app_base.view.view.CheckedImageView;
import com.norrira.support.emojifaceutil.EmojiEditText;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * InputPanelBinding — хранилище view из layout файла 'chat_layout_input_panel.xml'.
 */
public final class InputPanelBinding implements BoundView {
    
    /**
     * The binding keeps no root field, so callers reach the tree only through these child views.
     */
    @NonNull
    public final CheckedImageView emojiButton;
    
    @NonNull
    public final CheckedImageView giftButton;
    
    @NonNull
    public final CheckedImageView micOrKeyButton;
    
    @NonNull
    public final EmojiEditText inputEdit;
    
    @NonNull
    public final TextView notFriendTips;
    
    @NonNull
    public final View line;
    
    public InputPanelBinding(
        @NonNull CheckedImageView emojiButton,
        @NonNull CheckedImageView giftButton,
        @NonNull CheckedImageView micOrKeyButton,
        @NonNull EmojiEditText inputEdit,
        @NonNull TextView notFriendTips,
        @NonNull View line
    ) {
        super();
        this.emojiButton = emojiButton;
        this.giftButton = giftButton;
        this.micOrKeyButton = micOrKeyButton;
        this.inputEdit = inputEdit;
        this.notFriendTips = notFriendTips;
        this.line = line;
    }
    
    /**
     * Inflate view binding object, optionally adding it to the parent.
     *
     * @param inflater       LayoutInflater used to inflate the binding layout.
     * @param parent         Parent used for the layout parameters of the inflated layout.
     * @param attachToParent Whether the inflated layout is added to the parent.
     *
     * @return The binding for the new layout.
     *
     * @throws NullPointerException if a required view is missing in the layout.
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static InputPanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation never attaches here. Attaching is done separately below, so parent supplies
        // the layout params in both cases.
        View root = inflater.inflate(LayoutIds.chat_layout_input_panel, parent, false);
        // With attachToParent true, parent is dereferenced, so that combination needs a non-null
        // parent.
        if (attachToParent) {
            // Attaching happens before the lookups. If a view turns out to be missing, the
            // exception is thrown with root already added to parent.
            parent.addView(root);
        }
        
        // viewId is set before each lookup, so a break leaves the id of the first missing view for
        // the error message.
        int viewId;
        missingId: {
            viewId = ViewIdRegistry.cbxInputPanelEmoji;
            // Lookups run on the inflated root, not on parent, so other children of parent are
            // never matched, even after attaching.
            CheckedImageView emojiButton = ViewFinder.findViewRecursive(root, viewId);
            if (emojiButton == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.cbxInputPanelGift;
            CheckedImageView giftButton = ViewFinder.findViewRecursive(root, viewId);
            if (giftButton == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.cbxMicOrKey;
            CheckedImageView micOrKeyButton = ViewFinder.findViewRecursive(root, viewId);
            if (micOrKeyButton == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.editInputPanel;
            EmojiEditText inputEdit = ViewFinder.findViewRecursive(root, viewId);
            if (inputEdit == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tvNotFriendTips;
            TextView notFriendTips = ViewFinder.findViewRecursive(root, viewId);
            if (notFriendTips == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.vInputPanelLine;
            View line = ViewFinder.findViewRecursive(root, viewId);
            if (line == null) {
                break missingId;
            }
            
            // The root is expected to be a ConstraintLayout, although the binding does not keep it.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            return new InputPanelBinding(emojiButton, giftButton, micOrKeyButton, inputEdit, notFriendTips, line);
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
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static InputPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a container and
        // the caller must add it.
        return inflate(inflater, null, false);
    }
}
