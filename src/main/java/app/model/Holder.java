/*
 * Wraps a single Range in the final field inner.
 */
package app.model;

public final class Holder {
    public final Range inner;

    public Holder(Range range) {
        this.inner = range;
    }
}
