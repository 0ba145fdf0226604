/*
 * Supplies one shared Closeable whose close does nothing, for use wherever a Closeable is
 * required.
 */
package app.closing;

import java.io.Closeable;

/**
 * An empty {@link Closeable}.
 */
public final class NoopCloseable implements Closeable {

    public static final NoopCloseable EMPTY = new NoopCloseable();

    @Override
    public final void close() {}
}
