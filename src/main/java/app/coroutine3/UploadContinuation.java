/*
 * Continuation that carries a suspended CloudFileUploader.upload call from one resumption to the
 * next: label records the resume point, result holds the resumed value, and state and owner keep
 * working data between steps.
 */
package app.coroutine3;

import app.download.DownloadState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadContinuation extends app.coroutines.jvm.ContinuationImpl {

    public Object result;

    public DownloadState state;

    public CloudFileUploader owner;

    public int label;

    public final CloudFileUploader<Object> block;


    public UploadContinuation(CloudFileUploader<Object> block, Continuation<? super UploadContinuation> completion) {
        super((Continuation) completion);
        this.block = block;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Saved before re-entry so that the resumed upload call can read the value it was waiting
        // for.
        this.result = obj;
        // sign bit marks this call as a resumption before re-entering upload
        this.label |= Integer.MIN_VALUE;
        return CloudFileUploader.upload(this.block, null, null, this);
    }
}
