package app.transport;

import org.jetbrains.annotations.NotNull;

public final class ByteChunk {
    public final int capacity;

    @NotNull
    public byte[] data;

    public int remaining;
    public int offset;

    /**
     * Constructs a new ByteChunk.
     *
     * @param capacity chunk size in bytes
     */
    public ByteChunk(int capacity) {
        this.capacity = capacity;
        data = new byte[capacity];
        // A new chunk holds no data yet, so remaining equals capacity and offset is zero.
        remaining = capacity;
    }
}
