/*
 * Holds a fixed table of four interpolator name strings, in array order.
 */
package anim.interpolators;

public abstract class InterpolatorNames {
    
    public static final String NAMES[] = {
        "standard",
        "accelerate",
        "decelerate",
        "linear"
    };
}
