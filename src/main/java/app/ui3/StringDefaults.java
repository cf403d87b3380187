/*
 * Replaces a null or empty string with "0"; any other string, even a blank one, is returned
 * unchanged.
 */
package app.ui3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringDefaults {

    @NotNull
    public static final String zeroIfEmpty(@Nullable String value) {
        return (value == null || value.length() == 0) ? "0" : value;
    }
}
