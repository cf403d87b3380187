/*
 * Base class that carries a nullable coroutine continuation field for subclasses.
 */
package net.pridelia;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.Nullable;

public abstract class DetectBase {
    @Nullable
    public CancellableContinuationImpl callback;
}
