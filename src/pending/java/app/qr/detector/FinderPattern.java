/*
 * Mutable integer pixel position with a kind tag. It serves as the probe point that QrDetector's
 * corner walks start from and return, and toPoint converts it to a barcode Point.
 */
package app.qr.detector;

import barcode.Point;

import app.engine.StringFormatter;

public final class FinderPattern {
    public final int kind;
    public int x;
    public int y;

    public FinderPattern(int kind) {
        this.kind = kind;
    }

    public Point toPoint() {
        return new Point(this.x, this.y);
    }

    @Override
    public String toString() {
        // Only kind 0 gets the angle-bracket form, which builds "<x " and hands it to
        // StringFormatter.appendAndClose with y and '>'. Every other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder("<");
                builder.append(this.x);
                builder.append(' ');
                return StringFormatter.appendAndClose(builder, this.y, '>');
            default:
                return super.toString();
        }
    }

    public FinderPattern(int x, int y, int kind) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }
}
