/*
 * Wraps a value so that it can be consumed once, while still allowing it to be read any number of
 * times without consuming it.
 */
package com.welnevo.xmartplace.domain_data;

public final class LiveDataEvent<T> {
    public static final int $stable = 8;

    private final T content;

    private boolean hasBeenHandled;
    public LiveDataEvent(T content) {
        this.content = content;
    }
    /**
     * The first call returns the content and sets the flag. Every later call returns null, which
     * cannot be told apart from a wrapped null.
     */
    public final T getContentIfNotHandled() {
        if (!this.hasBeenHandled) {
            this.hasBeenHandled = true;
            return this.content;
        } else return null;
    }

    /**
     * Ignores and leaves the handled flag unchanged.
     */
    public final T peekContent() {
        return this.content;
    }
}
