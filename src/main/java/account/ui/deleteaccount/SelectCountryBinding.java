/*
 * Inflates the country-selection layout and binds its LinearLayout root and the single
 * RecyclerView that holds the list. inflate throws a NullPointerException naming the list's
 * resource ID if the lookup returns null, so the returned binding never holds a missing view.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.account.R.Layout;
import app.account.R.ViewIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class SelectCountryBinding implements BoundView {
    @NonNull public final LinearLayout root;

    @NonNull public final RecyclerView rvCountry;

    public SelectCountryBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView rvCountry) {
        this.root = root;
        this.rvCountry = rvCountry;
    }

    @NonNull
    public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root is detached and the caller must add root to a
        // parent or window before it is shown.
        final var rootView =
                inflater.inflate(Layout.account_act_select_country, null, false);
        int id;
        f: do {
        id = ViewIds.rvCountry;
        final var rvCountry = (RecyclerView) ViewFinder.findViewRecursive(rootView, id);
        if (rvCountry == null) break f;
        return new SelectCountryBinding((LinearLayout) rootView, rvCountry);
        } while (false);
        String colonMethodName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(colonMethodName));
    }

}
