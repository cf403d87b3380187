/*
 * Inflates the room search screen and binds its search box, history area, tabs, pager and cancel
 * text into one holder. inflate looks up each required id in a fixed order. At the first lookup
 * that returns null it throws a NullPointerException naming that id; otherwise it returns a
 * binding whose fields are all non-null. The layout root must be a LinearLayout because it is cast
 * to one. No factory takes a parent, so the root is always inflated without one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.norrira.lite.app_base.view.view.PageHeader;
import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class RoomSearchBinding implements BoundView {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final FlexboxLayout fblHistorySearch;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivDeleteSearchHistory;

    @NonNull
    public final LinearLayout llSearchHistory;

    @NonNull
    public final YlTableLayout tabSearch;

    @NonNull
    public final TextView tvSearchCancel;

    @NonNull
    public final YlViewPager vpSearch;

    /**
     * Not a separate view: the constructor points it at the same LinearLayout as llSearchHistory,
     * so anything done through either field acts on one view.
     */
    @NonNull
    public final View progressView;

    /**
     * Takes no progress view argument, because progressView is derived from llSearchHistory rather
     * than passed in.
     */
    public RoomSearchBinding(@NonNull LinearLayout root, @NonNull EditText edtSearch,
            @NonNull FlexboxLayout fblHistorySearch, @NonNull ImageView ivDelete,
            @NonNull ImageView ivDeleteSearchHistory, @NonNull LinearLayout llSearchHistory,
            @NonNull YlTableLayout tabSearch, @NonNull TextView tvSearchCancel,
            @NonNull YlViewPager vpSearch) {
        this.root = root;
        this.edtSearch = edtSearch;
        this.fblHistorySearch = fblHistorySearch;
        this.ivDelete = ivDelete;
        this.ivDeleteSearchHistory = ivDeleteSearchHistory;
        this.llSearchHistory = llSearchHistory;
        this.tabSearch = tabSearch;
        this.tvSearchCancel = tvSearchCancel;
        this.vpSearch = vpSearch;
        this.progressView = llSearchHistory;
    }

    @NonNull
    public static RoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's own layout_ attributes have no
        // parent to build LayoutParams from, and the returned root is detached.
        View rootView = inflater.inflate(LayoutRes2.main_room_search, null, false);
        // Declared outside the labeled block so the error path after it can still read the id of
        // the lookup that failed.
        int id;
        // Every break missingId jumps past the return to the throw below, so reaching the return
        // means all nine lookups returned a view.
        missingId:
        {
            EditText edtSearch;
            id = ViewIds.edt_search;
            edtSearch = (EditText) ViewFinder.findViewRecursive(rootView, id);
            // Checks run in declaration order, so when several views are missing only the first
            // one in this sequence, starting with edt_search, is reported.
            if (edtSearch == null) {
                break missingId;
            }

            FlexboxLayout fblHistorySearch;
            id = ViewIds.fbl_history_search;
            fblHistorySearch = (FlexboxLayout) ViewFinder.findViewRecursive(rootView, id);
            if (fblHistorySearch == null) {
                break missingId;
            }

            ImageView ivDelete;
            id = ViewIds.iv_delete;
            ivDelete = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            ImageView ivDeleteSearchHistory;
            id = ViewIds.iv_delete_search_history;
            ivDeleteSearchHistory = (ImageView) ViewFinder.findViewRecursive(rootView, id);
            if (ivDeleteSearchHistory == null) {
                break missingId;
            }

            LinearLayout llSearchHistory;
            id = ViewIds.ll_search_history;
            llSearchHistory = (LinearLayout) ViewFinder.findViewRecursive(rootView, id);
            if (llSearchHistory == null) {
                break missingId;
            }

            YlTableLayout tabSearch;
            id = ViewIds.tab_search;
            tabSearch = (YlTableLayout) ViewFinder.findViewRecursive(rootView, id);
            if (tabSearch == null) {
                break missingId;
            }

            // The header must be present but is not kept as a field.
            PageHeader toolBar;
            id = ViewIds.tool_bar;
            toolBar = (PageHeader) ViewFinder.findViewRecursive(rootView, id);
            // Only the presence of tool_bar is checked, but the cast above still throws
            // ClassCastException if that view is not a PageHeader.
            if (toolBar == null) {
                break missingId;
            }

            TextView tvSearchCancel;
            id = ViewIds.tv_search_cancel;
            tvSearchCancel = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvSearchCancel == null) {
                break missingId;
            }

            YlViewPager vpSearch;
            id = ViewIds.vp_search;
            vpSearch = (YlViewPager) ViewFinder.findViewRecursive(rootView, id);
            if (vpSearch == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails
            // here with ClassCastException instead of the missing-view message.
            return new RoomSearchBinding((LinearLayout) rootView, edtSearch, fblHistorySearch,
                    ivDelete, ivDeleteSearchHistory, llSearchHistory, tabSearch, tvSearchCancel,
                    vpSearch);
        }
        // Reached only through a break; id holds the failing id, and the message is built from its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
