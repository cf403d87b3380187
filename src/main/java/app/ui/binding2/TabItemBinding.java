/*
 * Holds a root view and three CheckedTextView tabs supplied by the caller; unlike the other
 * bindings here it has no inflate method, so the caller builds the view tree and passes in every
 * reference.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base4.BoundView;

// Binding holding a root view and three CheckedTextView tabs.
public final class TabItemBinding implements BoundView {
    /**
     * Whatever view the caller passes; no type beyond View is required.
     */
    @NonNull public final View rootView;
    @NonNull public final CheckedTextView checkedTabOne;
    @NonNull public final CheckedTextView checkedTabTwo;
    @NonNull public final CheckedTextView checkedTabThree;

    public TabItemBinding(@NonNull View rootView1, @NonNull TextView checkedTabOne1,
                          @NonNull TextView checkedTabTwo1,
                          @NonNull CheckedTextView checkedTabOne2,
                          @NonNull CheckedTextView checkedTabTwo2,
                          @NonNull CheckedTextView checkedTabThree1) {
        this.rootView = rootView1;
        this.checkedTabOne = checkedTabOne2;
        this.checkedTabTwo = checkedTabTwo2;
        this.checkedTabThree = checkedTabThree1;
    }
}
