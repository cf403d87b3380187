/*
 * Static Context holder shared across the program, and the field stays null until something
 * assigns it.
 */
package app.common.toast;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class AppContext {

    @NotNull
    public static Context context;

}
