/*
 * Holds a width and a height as longs, width passed first.
 */
package app.model;

public final class Extent {
    public final long height;
    public final long width;

    public Extent(long width, long height) {
        this.width = width;
        this.height = height;
    }
}
