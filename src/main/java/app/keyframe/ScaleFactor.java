/*
 * Mutable float pair that defaults to 1 and 1; toString joins the two with x, for example 2.0x0.5.
 */
package app.keyframe;

public final class ScaleFactor {

    public float scaleX;
    public float scaleY;

    public ScaleFactor(float scaleX, float scaleY) {
        super();

        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }

}
