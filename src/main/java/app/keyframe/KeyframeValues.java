/*
 * Plain mutable holder of five floats and two untyped Object values.
 */
package app.keyframe;

public final class KeyframeValues {

    public float startX;
    public float startY;
    public float startTime;
    public float endTime;
    public float duration;
    public Object startValue;
    public Object endValue;

}
