/*
 * Wraps a view with a dirty flag and an id that starts at zero. The constructor casts its argument
 * to View and throws ClassCastException otherwise.
 */
package ui.view;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ViewHolder {
    public boolean dirty = false;

    @IdRes
    public int viewId = 0;

    @NonNull
    public final View view;

    public ViewHolder(Visibility itemView) {
        this.view = (View) itemView;
    }
}
