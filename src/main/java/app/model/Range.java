/*
 * Holds start and end longs, with start passed first.
 */
package app.model;

public final class Range {
    public final long end;
    public final long start;

    public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
