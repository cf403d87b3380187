/*
 * Draws a random int from an inclusive range, using a RandomCore whose nextIntBetween treats its
 * second argument as an exclusive bound.
 */
package util.random;

import kotlin.SinceKotlin;

import o0O0O0o0.IntBounds;

import org.jetbrains.annotations.NotNull;

public final class RandomKt {
    @SinceKotlin(version = "1.3")
    public static final int nextIntInRange(@NotNull util.random.RandomBase.RandomCore nextIntInRange, @NotNull o0O0O0o0.IntBounds intRange) {
        if (intRange.isEmpty()) {
            // An empty range has no value to return.
            throw new IllegalArgumentException("Cannot get random in empty range: " + intRange);
        } else {
            int start = intRange.start;
            int end = intRange.end;
            int result;
            // end + 1 would overflow at Integer.MAX_VALUE, so that case shifts down by one and
            // adds 1 back; for example, [5, MAX] draws from [4, MAX) and then adds 1.
            if (end < Integer.MAX_VALUE) {
                result = nextIntInRange.nextIntBetween(start, end + 1);
            } else if (start > Integer.MIN_VALUE) {
                result = nextIntInRange.nextIntBetween(start - 1, end) + 1;
            } else {
                // The range covers every int, so any int will do.
                result = nextIntInRange.nextInt2();
            }
            return result;
        }
    }
}
