/*
 * Holds one property's keyframe fractions and matching values as given; the subclass chosen
 * decides how the builder types each keyframe.
 */
package app.animation;

import android.util.Property;

public abstract class KeyframeHolder {

    public final float[] fractions;

    public final Property property;

    public final Object[] values;

    public KeyframeHolder(float[] fractions, Property property, Object[] values) {
        this.fractions = fractions;
        this.property = property;
        this.values = values;
    }
}
