/*
 * Inflates the country layout with no parent, looks up its list by id, and returns a binding only
 * when that list is present. Otherwise it throws with the resource name of the missing id, so the
 * crash message identifies the broken layout. The root must be a LinearLayout or the final cast
 * fails.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

// Binding for main_country_layout.xml — LinearLayout root.
public final class CountryLayoutBinding implements BoundView {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RecyclerView recyclerView;

    public CountryLayoutBinding(@NonNull LinearLayout rootLayout1,
                                @NonNull RecyclerView recyclerView1) {
        this.rootLayout = rootLayout1;
        this.recyclerView = recyclerView1;
    }

    @NonNull
    public static CountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is the layout root itself
        // and is not attached to any hierarchy.
        final View rootView = inflater.inflate(LayoutRes2.main_country_layout, null, false);
        final RecyclerView rv = (RecyclerView) ViewFinder.findViewRecursive(rootView, ViewIds.rv_country);
        // A null result from findViewRecursive is treated as a miss; getResourceName turns the
        // integer id into its readable name for the message.
        if (rv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(ViewIds.rv_country));
        }
        return new CountryLayoutBinding((LinearLayout) rootView, rv);
    }
}
