/*
 * Mutable box around a single int field that callers read and write directly.
 */
package lottie.util;

public final class IntHolder {
    public int value;
}
