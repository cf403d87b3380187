/*
 * Holds fixed retry and timeout limits, a tag, a heartbeat interval, a replaceable chunk callback
 * and a writer for a link built around a ByteCodec.
 */
package app.transport;

import app.codec.ByteCodec;

import app.link.LongLinkWriter;

import app.transport.callback.ChunkCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Configuration container for LongLink components.
 */
public final class LongLinkConfig {
    @NotNull
    public final ByteCodec client;

    public final int maxRetries = 5;
    public final long timeoutMillis = 6000L;
    public final int timeoutSeconds = 6000;

    @NotNull
    public String tag = "LongLink";

    public final long maxBufferSize = 10485760L; // 10 MB

    @NotNull
    public ChunkCallback callback = new NoOpCallback();

    public long heartbeatMillis = 20000L;

    @NotNull
    public final LongLinkWriter writer;

    public LongLinkConfig(@NotNull ByteCodec client) {
        this.client = client;
        // The writer receives this before the constructor finishes: client and the initialised
        // fields are set, but the writer field is still null.
        this.writer = new LongLinkWriter(this);
    }

    /**
     * Empty (no-op) callback used as the default.
     */
    public static final class NoOpCallback implements ChunkCallback {
        @Override
        public void onData(@NotNull byte[] data) {
            // No operation
        }
    }
}
