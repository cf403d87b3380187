package util.buffer;

/**
 * Fixed-size circular byte buffer. One slot is always kept free so that
 * equal positions mean "empty".
 */
public final class RingBuffer {

    public final byte[] buffer;

    public final int capacity;

    public int writePos;
    public int readPos;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        buffer = new byte[capacity];

        // Both positions start equal, which the buffer treats as empty.
        writePos = 0;
        readPos = 0;
    }

    /**
     * Returns the free room when {@code room} is true, otherwise the number of
     * bytes currently held.
     */
    public final int available(boolean room) {
        int a;
        if (room) {
            if (readPos > writePos) {
                a = readPos - writePos - 1;

            } else if (readPos < writePos) {
                a = (readPos - writePos + capacity) - 1;
            } else {
                // Empty buffer: one slot stays reserved, so a capacity of 8 leaves 7 bytes of
                // room.
                a = capacity - 1;
            }
        } else {
            if (readPos > writePos) {
                a = writePos - readPos + capacity;

            } else if (readPos < writePos) {
                a = writePos - readPos;

            } else {
                // Equal positions always mean no bytes are held.
                a = 0;
            }
        }
        return a;
    }
}
