package app.holder2;

import android.content.Context;

/**
 * Mutable holder for a {@link Context}.
 */
public final class ContextHolder {
    /**
     * Starts null and stays null until a caller assigns a context.
     */
    public Context context = null;
}
