/*
 * Wraps the store layout's root and its single RecyclerView. inflate inflates the layout without a
 * parent and finds the recycler by id through ViewFinder. If the recycler is absent, it throws a
 * NullPointerException naming the resource; otherwise it builds the binding from the root, cast to
 * LinearLayout, and the recycler.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class StoreBinding implements BoundView {

    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RecyclerView storeRecycler;

    public StoreBinding(
            @NonNull LinearLayout rootLayout, @NonNull RecyclerView storeRecycler) {
        this.rootLayout = rootLayout;
        this.storeRecycler = storeRecycler;
    }
    @NonNull public static StoreBinding inflate(@NonNull LayoutInflater inflater) {

        View root = inflater.inflate(LayoutIds.users_act_store, null, false);

        int id = ResourceIds.rvStore;
        RecyclerView rvStore = ViewFinder.findViewRecursive(root, id) ;
        if (rvStore == null) {
            // getResourceName resolves the id to its full name, so the message identifies the view
            // that is missing.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new StoreBinding(
                (LinearLayout) root,
                rvStore
        );}
}
