/*
 * Mutable record for one download: file and source start as null, loaded as false and retryCount
 * as zero until they are set.
 */
package app.download;

import java.io.File;

import app.coroutine3.UploadResult;

import org.jetbrains.annotations.Nullable;

public final class DownloadState {
    @Nullable
    public File file;

    @Nullable
    public UploadResult source;

    public boolean loaded;

    public int retryCount;

}
