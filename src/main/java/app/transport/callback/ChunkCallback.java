package app.transport.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for receiving a buffer chunk.
 */
public interface ChunkCallback {

    /**
     * Invoked when a buffer block of data is available.
     *
     * @param buffer data chunk
     */
    void onData(@NotNull byte[] buffer);
}
