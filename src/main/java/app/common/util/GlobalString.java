/*
 * Holds one nullable string in a mutable static field, null until assigned.
 */
package app.common.util;

import org.jetbrains.annotations.Nullable;

public final class GlobalString {

    @Nullable
    public static String currentValue;
}
