/*
 * Two stroke widths as float compile-time constants, inlined into their callers.
 */
package app.theme2;

public abstract class StrokeWidths {
    public static final float thinStroke = 1;
    public static final float thickStroke = 2;
}
