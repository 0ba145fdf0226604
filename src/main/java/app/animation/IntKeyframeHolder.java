/*
 * Tags keyframe data so KeyframeAnimatorBuilder.build makes int keyframes from its values.
 */
package app.animation;

import android.util.Property;

public final class IntKeyframeHolder extends KeyframeHolder {

    public IntKeyframeHolder(float[] fractions, Property property, Object[] values) {
        super(fractions, property, values);
    }
}
