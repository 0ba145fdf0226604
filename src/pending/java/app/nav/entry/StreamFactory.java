/*
 * Builds each b0_2 from a fresh e_2 of the given size, the caller's ValueProvider and one g_2
 * shared by every call.
 */
package app.nav.entry;

import O1.e_2;

import Y9.g_2;

import app.ui2.b0_2;

public abstract class StreamFactory {
    public static final g_2 defaultBuffer = new g_2(29);

    public static b0_2 create(int bufferSize, ValueProvider valueProvider) {
        e_2 fixedBuffer = new e_2(bufferSize);
        g_2 selector = defaultBuffer;
        return new b0_2(fixedBuffer, valueProvider, selector);
    }
}
