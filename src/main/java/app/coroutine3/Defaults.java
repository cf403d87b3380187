/*
 * Holds one public static String that any code can reassign and that the whole program shares.
 */
package app.coroutine3;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
    @NotNull
    public static String defaultString = "";
}
