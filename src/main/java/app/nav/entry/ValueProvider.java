/*
 * Single-method supplier that returns an untyped value on each provide call.
 */
package app.nav.entry;

public interface ValueProvider {
    Object provide();
}
