package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrira.lite.app_base.view.view.GiftViewPage;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * GiftPanelBinding — хранилище view из layout файла 'chat_gift_layout.xml'.
 */
public final class GiftPanelBinding implements BoundView {
    
    /**
     * Every field is set by inflate only after each looked-up view was found, so none is null
     * there.
     */
    @NonNull
    public final FrameLayout root;
    
    @NonNull
    public final LinearLayout contentLayout;
    
    @NonNull
    public final TextView numberText;
    
    @NonNull
    public final TextView targetText;
    
    @NonNull
    public final TextView sendButton;
    
    @NonNull
    public final GiftViewPage giftPager;
    
    /**
     * Stores the references as given and checks nothing. Only inflate verifies that the views
     * exist.
     */
    public GiftPanelBinding(
        @NonNull FrameLayout root,
        @NonNull LinearLayout contentLayout,
        @NonNull TextView numberText,
        @NonNull TextView targetText,
        @NonNull TextView sendButton,
        @NonNull GiftViewPage giftPager
    ) {
        super();
        this.root = root;
        this.contentLayout = contentLayout;
        this.numberText = numberText;
        this.targetText = targetText;
        this.sendButton = sendButton;
        this.giftPager = giftPager;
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
    public static GiftPanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation never attaches here. With attachToParent true the view is added below, and
        // parent must then be non-null.
        View root = inflater.inflate(LayoutIds.chat_gift_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        // viewId is set before each lookup, so a break leaves the id of the first missing view for
        // the error message.
        int viewId;
        missingId: {
            viewId = ViewIdRegistry.flChatWeeklyGift;
            FrameLayout weeklyPander = ViewFinder.findViewRecursive(root, viewId);
            if (weeklyPander == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tvChatGiftNumber;
            TextView numberText = ViewFinder.findViewRecursive(root, viewId);
            if (numberText == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tvChatGiftTarget;
            TextView targetText = ViewFinder.findViewRecursive(root, viewId);
            if (targetText == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.tvChatSendGift;
            TextView sendButton = ViewFinder.findViewRecursive(root, viewId);
            if (sendButton == null) {
                break missingId;
            }
            
            viewId = ViewIdRegistry.vpChatGiftPage;
            GiftViewPage giftPager = ViewFinder.findViewRecursive(root, viewId);
            if (giftPager == null) {
                break missingId;
            }
            
            // The root field receives the FrameLayout found under flChatWeeklyGift, and
            // contentLayout receives the inflated root. The inflated root must be a LinearLayout
            // or the cast throws ClassCastException.
            return new GiftPanelBinding(weeklyPander, (LinearLayout) root, numberText, targetText, sendButton, giftPager);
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
    public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a container and
        // the caller must add it.
        return inflate(inflater, null, false);
    }
}
