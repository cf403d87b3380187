/*
 * Wraps an Android Context in a final field for passing around.
 */
package app.gallery.util;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
