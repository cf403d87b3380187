package app.transport.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for received binary payloads.
 */
public interface DataCallback {

    /**
     * Invoked with received data.
     *
     * @param payload received data
     */
    void onData(@NotNull byte[] payload);
}
