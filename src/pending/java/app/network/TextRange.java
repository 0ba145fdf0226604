/*
 * Packs a non-negative text range into one long.
 */
package app.network;

public abstract class TextRange {

    // Packs start into the upper and end into the lower 32 bits.
    public static final long pack(final int start, final int end) {
        if (start < 0) {
            throw new IllegalArgumentException("start cannot be negative. [start: " + start + ", end: " + end + "]".toString());
        } else if (end < 0) {
            throw new IllegalArgumentException("end cannot be negative. [start: " + start + ", end: " + end + "]".toString());
        } else {
            int unused = c1.u_2.c;
            // Both bounds are non-negative here, so widening end adds no sign bits over start;
            // pack(2, 5) gives 8589934597.
            return (long)end | (long)start << 32;
        }
    }
}
