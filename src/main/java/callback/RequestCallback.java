/*
 * Callback contract that reacts to a DownloadState; implementations may return null instead of
 * Unit.
 */
package callback;

import app.download.DownloadState;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestCallback<T> {
    @Nullable
    Unit execute(@NotNull DownloadState downloadState);
}
