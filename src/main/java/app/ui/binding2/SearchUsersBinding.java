/*
 * Inflates the user search results layout and binds its user list and tip text into one holder.
 * inflate passes a null parent to inflateWithParent. inflateWithParent checks the list first and
 * the tip second, and throws a NullPointerException naming the first id whose lookup returned
 * null; otherwise every field of the returned binding is set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class SearchUsersBinding implements BoundView {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvSearchUsers;

    @NonNull
    public final TextView tvSearchUsersTip;

    public SearchUsersBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvSearchUsers,
            @NonNull TextView tvSearchUsersTip) {
        this.root = root;
        this.rvSearchUsers = rvSearchUsers;
        this.tvSearchUsersTip = tvSearchUsersTip;
    }

    @NonNull
    public static SearchUsersBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so the new view is never added to parent; a non-null parent only
        // lets the root's layout attributes become LayoutParams.
        View rootView = inflater.inflate(LayoutRes2.main_search_users_layout, parent, false);
        int id;
        missingId:
        {
            RecyclerView rvSearchUsers;
            id = ViewIds.rv_search_users;
            rvSearchUsers = (RecyclerView) ViewFinder.findViewRecursive(rootView, id);
            if (rvSearchUsers == null) {
                break missingId;
            }

            TextView tvSearchUsersTip;
            id = ViewIds.tv_search_users_tip;
            tvSearchUsersTip = (TextView) ViewFinder.findViewRecursive(rootView, id);
            // Checked only after the list lookup succeeded, so with both views missing the message
            // names rv_search_users, not this one.
            if (tvSearchUsersTip == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a LinearLayout; any other root type
            // ends in ClassCastException here.
            return new SearchUsersBinding((LinearLayout) rootView, rvSearchUsers,
                    tvSearchUsersTip);
        }
        // Only a break reaches this point, and id then holds the failing view's id, turned into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }
}
