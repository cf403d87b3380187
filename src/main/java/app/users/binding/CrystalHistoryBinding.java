/*
 * Inflates the crystal exchange history layout and exposes its LinearLayout root and its single
 * RecyclerView as final fields. inflate finds the list by id and either returns the binding or
 * throws an exception that names the missing id.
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

public final class CrystalHistoryBinding implements BoundView {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView historyList;

    public CrystalHistoryBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView historyList) {
        this.rootLayout = rootLayout;
        this.historyList = historyList;
    }

    @NonNull
    public static CrystalHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the detached root itself, so the caller
        // chooses where to attach it.
        View root = layoutInflater.inflate(LayoutIds.users_act_crystal_exchange_history, null, false);
        int id = ResourceIds.rvCrystalHistory;
        RecyclerView historyList = (RecyclerView) ViewFinder.findViewRecursive(root, id);
        if (historyList != null) {
            return new CrystalHistoryBinding((LinearLayout) root, historyList);
        }
        // id still holds the id that was not found, and the message carries its full resource
        // name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
