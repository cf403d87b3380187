/*
 * Inflates the main chat screen layout and gathers ten required views into one object. inflate has
 * no parent variant: it inflates with a null parent and then runs nine lookups in a fixed order.
 * Each lookup searches the whole tree by id, casts the result to the expected type, and throws
 * NullPointerException naming the missing id. The room tips subtree is wrapped in its own binding,
 * not cast. The root is cast to FrameLayout and passed first to the constructor, which only stores
 * what it is given.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrira.lite.app_base.view.view.EmojiFaceView;
import com.norrira.lite.chat.ui.view.ChatInputPanel;
import com.norrira.support.keyboardpanel.panel.PanelLayout;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * 给 chat_chat_layout.xml 用的
 */
public final class ChatChatLayoutBinding implements BoundView {
    @NonNull
    public final FrameLayout root;

    /**
     * A nested binding built from the subtree found under chat_in_room_tips, not a view itself.
     */
    @NonNull
    public final RoomTipsBinding inRoomTips;

    @NonNull
    public final ChatInputPanel chatInputPanel;

    @NonNull
    public final EmojiFaceView emojiFaceView;

    @NonNull
    public final PanelLayout facePanelLayout;

    @NonNull
    public final SwipeRefreshLayout refreshChat;

    @NonNull
    public final RecyclerView chatList;

    /**
     * Looked up by vChatClick and kept as a plain View, with no cast, so any view type with that
     * id is accepted.
     */
    @NonNull
    public final View chatClickView;

    /**
     * Holds the ViewStub itself. Once the stub is inflated, Android removes it from its parent, so
     * this reference then no longer sits in the view tree.
     */
    @NonNull
    public final ViewStub giftPanelStub;

    @NonNull
    public final ViewStub voiceRecordStub;

    /**
     * The constructor does no lookups or checks; the arguments are stored exactly as passed, so
     * callers other than inflate must supply the correct views.
     */
    public ChatChatLayoutBinding(@NonNull FrameLayout root,
                                 @NonNull RoomTipsBinding inRoomTips,
                                 @NonNull ChatInputPanel chatInputPanel,
                                 @NonNull EmojiFaceView emojiFaceView,
                                 @NonNull PanelLayout facePanelLayout,
                                 @NonNull SwipeRefreshLayout refreshChat,
                                 @NonNull RecyclerView chatList,
                                 @NonNull View chatClickView,
                                 @NonNull ViewStub giftPanelStub,
                                 @NonNull ViewStub voiceRecordStub) {
        this.root = root;
        this.inRoomTips = inRoomTips;
        this.chatInputPanel = chatInputPanel;
        this.emojiFaceView = emojiFaceView;
        this.facePanelLayout = facePanelLayout;
        this.refreshChat = refreshChat;
        this.chatList = chatList;
        this.chatClickView = chatClickView;
        this.giftPanelStub = giftPanelStub;
        this.voiceRecordStub = voiceRecordStub;
    }

    @NonNull
    public static ChatChatLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflating with a null parent means the root element's layout_ attributes have no parent
        // to resolve against, so they are not turned into layout parameters here.
        final View _rootView = inflater.inflate(LayoutIds.chat_chat_layout, null, false);
        // id is reassigned inside each lookup call, so it always holds the id being searched when
        // the matching else branch builds its error message.
        int id;
        final var chatInRoomTips = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.chat_in_room_tips);
        final RoomTipsBinding _chatInRoomTips;
        if (chatInRoomTips != null) {
            // The found view is passed to RoomTipsBinding.bind, and the field keeps the resulting
            // binding; the raw view is not kept.
            _chatInRoomTips = RoomTipsBinding.bind(chatInRoomTips);
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var chatInputPanel = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.chatInputPanel);
        final ChatInputPanel _chatInputPanel;
        if (chatInputPanel != null) {
            _chatInputPanel = (ChatInputPanel)chatInputPanel;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var emojiFaceView = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.emojiFaceView);
        final EmojiFaceView _emojiFaceView;
        if (emojiFaceView != null) {
            _emojiFaceView = (EmojiFaceView)emojiFaceView;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // The field name differs from its id: facePanelLayout is found under plFace.
        var facePanelLayout = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.plFace);
        final PanelLayout _facePanelLayout;
        if (facePanelLayout != null) {
            _facePanelLayout = (PanelLayout)facePanelLayout;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var refreshChat = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.refreshChat);
        final SwipeRefreshLayout _refreshChat;
        if (refreshChat != null) {
            _refreshChat = (SwipeRefreshLayout)refreshChat;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // chatList is found under the id rvChat; refreshChat above is looked up separately, not
        // derived from the root.
        var chatList = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.rvChat);
        final RecyclerView _chatList;
        if (chatList != null) {
            _chatList = (RecyclerView)chatList;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var chatClickView = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.vChatClick);
        final View _chatClickView;
        if (chatClickView != null) {
            _chatClickView = chatClickView;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var giftPanelStub = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.vsGiftPanel);
        final ViewStub _giftPanelStub;
        if (giftPanelStub != null) {
            _giftPanelStub = (ViewStub)giftPanelStub;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // The voice record stub is checked last; a missing stub still fails the whole inflate
        // after the earlier views have been found.
        var vsVoiceRecord = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.vsVoiceRecord);
        final ViewStub _vsVoiceRecord;
        if (vsVoiceRecord != null) {
            _vsVoiceRecord = (ViewStub)vsVoiceRecord;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // Argument order must match the constructor: the root cast to FrameLayout first, then the
        // views in the order they were looked up.
        return new ChatChatLayoutBinding((FrameLayout) _rootView, _chatInRoomTips, _chatInputPanel, _emojiFaceView, _facePanelLayout, _refreshChat, _chatList, _chatClickView, _giftPanelStub, _vsVoiceRecord);
    }

    /** The view looked up by id vChatClick, under the name that id gives it. */
    @NonNull
    public View getVChatClick() {
        // Returns the same instance as the public chatClickView field; both names refer to one
        // view.
        return chatClickView;
    }
}
