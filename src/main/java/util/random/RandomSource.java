/*
 * Implements RandomBase's basic draws by delegating to the java.util.Random that a subclass
 * supplies.
 */
package util.random;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public abstract class RandomSource extends util.random.RandomBase {
    @NotNull
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits of a random int; the mask is 0 when bitCount is 0, since
        // Java would treat a shift by 32 as no shift.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextBounded(int until) {
        return getRandom().nextInt(until);
    }
}
