/*
 * Tags keyframe data so KeyframeAnimatorBuilder.build makes float keyframes from its values.
 */
package app.animation;

import android.util.Property;

public final class FloatKeyframeHolder extends KeyframeHolder {

    public FloatKeyframeHolder(float[] fractions, Property property, Object[] values) {
        super(fractions, property, values);
    }
}
