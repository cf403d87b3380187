/*
 * Inflates the chat message list layout and collects thirteen views, including the root, into one
 * binding. inflate passes a null parent to inflateWithParent, which inflates without attaching.
 * That method then looks up twelve ids in sequence, searching the whole tree, casting each result,
 * and throwing NullPointerException with the resource name when an id is not found. The views
 * cover a connection state row with a progress bar and text, a message list, two divider views,
 * and three text-and-red-point pairs.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * 给 chat_message_message_layout.xml 用的
 */
public final class ChatMessageBinding implements BoundView {
    @NonNull
    public final LinearLayout root;

    /**
     * The container of the connection state row, found under llConnectState.
     */
    @NonNull
    public final LinearLayout llConnectState;

    /**
     * The progress bar inside the connection state row, found under mainConnecting.
     */
    @NonNull
    public final ContentLoadingProgressBar mainConnecting;

    @NonNull
    public final RecyclerView messageList;

    /**
     * Found under sp_lines and kept as a plain View, with no cast.
     */
    @NonNull
    public final View linesDividerTop;

    /**
     * Found under sp_lines2, the second divider lookup, also kept uncast.
     */
    @NonNull
    public final View linesDividerBottom;

    @NonNull
    public final TextView connectStateText;

    /**
     * The first of three label and red point pairs, looked up by tv_new_friends and
     * tv_new_friends_red_point; the red points are also TextViews.
     */
    @NonNull
    public final TextView newFriendsText;

    @NonNull
    public final TextView newFriendsRedPoint;

    @NonNull
    public final TextView systemText;

    @NonNull
    public final TextView systemRedPoint;

    /**
     * Found under tv_norrira_team; its red point partner uses tv_norrira_team_red_point.
     */
    @NonNull
    public final TextView norriraTeamText;

    @NonNull
    public final TextView norriraTeamRedPoint;

    /**
     * Parameter names differ from the fields they fill: connectStateLayout becomes llConnectState
     * and connectingProgress becomes mainConnecting; the other arguments keep their names.
     */
    public ChatMessageBinding(@NonNull LinearLayout root,
                              @NonNull LinearLayout connectStateLayout,
                              @NonNull ContentLoadingProgressBar connectingProgress,
                              @NonNull RecyclerView messageList,
                              @NonNull View linesDividerTop,
                              @NonNull View linesDividerBottom,
                              @NonNull TextView connectStateText,
                              @NonNull TextView newFriendsText,
                              @NonNull TextView newFriendsRedPoint,
                              @NonNull TextView systemText,
                              @NonNull TextView systemRedPoint,
                              @NonNull TextView norriraTeamText,
                              @NonNull TextView norriraTeamRedPoint) {
        this.root = root;
        this.llConnectState = connectStateLayout;
        this.mainConnecting = connectingProgress;
        this.messageList = messageList;
        this.linesDividerTop = linesDividerTop;
        this.linesDividerBottom = linesDividerBottom;
        this.connectStateText = connectStateText;
        this.newFriendsText = newFriendsText;
        this.newFriendsRedPoint = newFriendsRedPoint;
        this.systemText = systemText;
        this.systemRedPoint = systemRedPoint;
        this.norriraTeamText = norriraTeamText;
        this.norriraTeamRedPoint = norriraTeamRedPoint;
    }

    @NonNull
    public static ChatMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent makes the inflated root get no layout parameters from a parent.
        return inflateWithParent(inflater, null);
    }

    @NonNull
    public static ChatMessageBinding inflateWithParent(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent) {
        // attachToRoot is false, so a given parent only shapes the root's layout parameters and
        // the caller still has to add the returned root itself.
        final View _rootView = inflater.inflate(LayoutIds.chat_message_message_layout, parent, false);

        // 连接状态
        int id;
        // Every lookup below follows this pattern: the id is stored in id as it is passed, so a
        // failed lookup reports the id that was just searched.
        final var llConnectState = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.llConnectState);
        final LinearLayout _llConnectState;
        if (llConnectState != null) {
            _llConnectState = (LinearLayout)llConnectState;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        final var mainConnecting = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.mainConnecting);
        final ContentLoadingProgressBar _mainConnecting;
        if (mainConnecting != null) {
            _mainConnecting = (ContentLoadingProgressBar)mainConnecting;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // The message list is found under rv_message and cast to RecyclerView; a view of another
        // type with that id throws ClassCastException, not the missing-view error.
        var rvMessage = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.rv_message);
        final RecyclerView _rvMessage;
        if (rvMessage != null) {
            _rvMessage = (RecyclerView)rvMessage;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // Divider lookups keep the found view as is, so any view type is accepted under sp_lines
        // and sp_lines2.
        var spLines = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.sp_lines);
        final View _spLines;
        if (spLines != null) {
            _spLines = spLines;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var spLines2 = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.sp_lines2);
        final View _spLines2;
        if (spLines2 != null) {
            _spLines2 = spLines2;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // tvConnectState supplies connectStateText, the text shown alongside the progress bar in
        // the connection row.
        var connectState = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.tvConnectState);

        final TextView _connectState;
        if (connectState != null) {
            _connectState = (TextView)connectState;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var newFriends = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.tv_new_friends);
        final TextView _newFriends;
        if (newFriends != null) {
            _newFriends = (TextView)newFriends;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var newFriendsRedPoint = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.tv_new_friends_red_point);
        final TextView _newFriendsRedPoint;
        if (newFriendsRedPoint != null) {
            _newFriendsRedPoint = (TextView)newFriendsRedPoint;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // tv_system and tv_system_red_point form the second label and red point pair.
        var system = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.tv_system);
        final TextView _system;
        if (system != null) {
            _system = (TextView)system;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var systemRedPoint = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.tv_system_red_point);
        final TextView _systemRedPoint;
        if (systemRedPoint != null) {
            _systemRedPoint = (TextView)systemRedPoint;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var norriraTeam = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.tv_norrira_team);
        final TextView _norriraTeam;
        if (norriraTeam != null) {
            _norriraTeam = (TextView)norriraTeam;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var norriraTeamRedPoint = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.tv_norrira_team_red_point);
        final TextView _norriraTeamRedPoint;
        if (norriraTeamRedPoint != null) {
            _norriraTeamRedPoint = (TextView)norriraTeamRedPoint;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // The root cast requires the layout's root element to be a LinearLayout.
        final LinearLayout _containerRoot = (LinearLayout) _rootView;
        // Arguments follow the constructor's order, which matches the lookup order after the root.
        return new ChatMessageBinding(_containerRoot, _llConnectState, _mainConnecting, _rvMessage, _spLines, _spLines2, _connectState, _newFriends, _newFriendsRedPoint, _system, _systemRedPoint, _norriraTeam, _norriraTeamRedPoint);
    }
}
