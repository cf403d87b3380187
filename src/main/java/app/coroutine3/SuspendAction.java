/*
 * Callback that runs as a Kotlin suspend function: it takes a value and finishes with an
 * UploadResult through the continuation.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendAction<T> {

    /**
     * Suspending callback that receives a value.
     */
    @Nullable
    Object runSuspend(T suspendScope, @NotNull Continuation<? super UploadResult> continuation);

}
