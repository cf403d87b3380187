/*
 * Holds the suspended state of a call to playlistRepository.emitMusicSetChanged so that it can be
 * resumed later. When resumed, it stores the incoming value, marks label, and calls the same
 * method again with itself as the continuation.
 */
package app.playlist;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendContinuation extends ContinuationImpl {
    public Object L$0;
    /**
     * The value or failure this continuation was resumed with, kept for emitMusicSetChanged to
     * read on re-entry.
     */
    public Object result;
    public int label;
    public final playlistRepository this$0;

    public SuspendContinuation(playlistRepository _this, Continuation<? super SuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = _this;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of label untouched.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the argument because the real inputs are read back from this
        // continuation's saved state.
        return this.this$0.emitMusicSetChanged(null, this);
    }
}
