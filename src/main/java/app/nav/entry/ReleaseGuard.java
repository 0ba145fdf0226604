/*
 * Volatile flag guard: checkNotReleased throws IllegalStateException once released is set.
 */
package app.nav.entry;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
