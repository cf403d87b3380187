/*
 * Inflates the top data layout, whose root is itself a RecyclerView, and exposes it through two
 * fields that hold the same object. inflate forwards to inflateWithParent with a null parent; a
 * non-null parent only supplies layout parameters because attachToRoot is false.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutRes2;

import app.base4.BoundView;

// Binding for main_fragment_top_data.xml — RecyclerView root (merged: rootView == recyclerView).
public final class TopDataBinding implements BoundView {
    /** Root RecyclerView — merged with recyclerView. */
    @NonNull public final RecyclerView rootRecyclerView;
    @NonNull public final RecyclerView recyclerView;

    public TopDataBinding(@NonNull RecyclerView root, @NonNull RecyclerView rv) {
        this.rootRecyclerView = root;
        this.recyclerView = rv;
    }

    @NonNull
    public static TopDataBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent) {
        final View rootView = inflater.inflate(LayoutRes2.main_fragment_top_data, parent, false);
        // Casting null succeeds in Java, so this check keeps a null root out of both non-null
        // fields.
        if (rootView == null) throw new NullPointerException("rootView");
        // Throws ClassCastException if the layout root is not a RecyclerView.
        final RecyclerView rv = (RecyclerView) rootView;
        return new TopDataBinding(rv, rv);
    }

    @NonNull
    public static TopDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }
}
