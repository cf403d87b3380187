/*
 * Keeps one static, nullable MainSocketManager reference shared across the process.
 */
package app.friends;

import org.jetbrains.annotations.Nullable;

public final class SessionHolder {
    @Nullable
    public static MainSocketManager instance;
}
