/*
 * Inflates the team chat layout and checks that six views by id exist before building the binding.
 * The first three, a chat layer, a send image and a message edit field, are only verified and then
 * dropped. The feedback type list, the team list and the swipe refresh view are cast and kept. Any
 * missing id throws NullPointerException with that id's resource name, and the LinearLayout root
 * is stored alongside the three kept views.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrira.lite.app_base.view.view.FixEditText;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * 给 chat_norrira_team.xml 用的
 */
public final class ChatNorriraTeamBinding implements BoundView {
    @NonNull
    public final LinearLayout root;

    /**
     * Found under rv_feedback_type.
     */
    @NonNull
    public final RecyclerView feedbackTypeList;

    @NonNull
    public final RecyclerView norriraTeamList;

    /**
     * Found by its own id sw_norrira_team, unlike the activity and system fragments, where the
     * swipe view is the layout root.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ChatNorriraTeamBinding(@NonNull LinearLayout root,
                                @NonNull RecyclerView feedbackTypeList,
                                @NonNull RecyclerView norriraTeamList,
                                @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.feedbackTypeList = feedbackTypeList;
        this.norriraTeamList = norriraTeamList;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static ChatNorriraTeamBinding inflate(@NonNull final LayoutInflater inflater) {
        final View _rootView = inflater.inflate(LayoutIds.chat_norrira_team, null, false);
        int id;
        // These views are required but not kept in the binding
        if ((LinearLayout) ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.chat_layer) == null) {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        if ((ImageView) ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.image_send) == null) {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // msg_edit must be a FixEditText; it is checked here so that inflate fails early, even
        // though callers get no reference to it.
        if ((FixEditText) ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.msg_edit) == null) {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // Lookups are ordered so the three unkept views fail first, then the kept views in
        // constructor order.
        var rvFeedbackType = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.rv_feedback_type);
        final RecyclerView _rvFeedbackType;
        if (rvFeedbackType != null) {
            _rvFeedbackType = (RecyclerView)rvFeedbackType;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var rvNorriraTeam = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.rv_norrira_team);
        final RecyclerView _rvNorriraTeam;
        if (rvNorriraTeam != null) {
            _rvNorriraTeam = (RecyclerView)rvNorriraTeam;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        var swNorriraTeam = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.sw_norrira_team);
        final SwipeRefreshLayout _swNorriraTeam;
        if (swNorriraTeam != null) {
            _swNorriraTeam = (SwipeRefreshLayout)swNorriraTeam;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // The root is cast to LinearLayout and passed first, followed by the two lists and the
        // refresh view.
        return new ChatNorriraTeamBinding((LinearLayout) _rootView, _rvFeedbackType, _rvNorriraTeam, _swNorriraTeam);
    }

}
