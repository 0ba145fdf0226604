/*
 * Builds a repeating ObjectAnimator from per-property keyframe sets. Callers register keyframes
 * with putFloatKeyframes or putIntKeyframes, keyed by property name so a later call for the same
 * name replaces the earlier one, optionally set an interpolator, then call build. build turns each
 * holder into a PropertyValuesHolder, rotating its keyframes so startFrame comes first, and
 * applies duration, repeat and interpolator to one animator on the target.
 */
package app.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import interpolation.AnimationInterpolator;

import maps.ValueMap;

import targets.AnimationTarget;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class KeyframeAnimatorBuilder {
    /**
     * Holds keyframe holders by property name; the put methods and build cast it to HashMap.
     */
    public final Object valueMap;
    public long duration;
    /**
     * Cast to Interpolator in build; stays null until setPathInterpolator is called.
     */
    public Object interpolator;
    /**
     * Index of the keyframe that build moves to fraction 0; it must be below every registered
     * fractions length or the lookup in build throws.
     */
    public int startFrame;
    public Object target;

    public KeyframeAnimatorBuilder() {
        this.duration = 0L;
        this.startFrame = 0;
        this.valueMap = new ValueMap();
    }

    public KeyframeAnimatorBuilder(AnimationTarget e2) {
        this.duration = 2000L;
        this.startFrame = 0;
        this.valueMap = new HashMap<>();
        this.target = e2;
    }

    public void setPathInterpolator(float... f) {
        AnimationInterpolator animationInterpolator =
                new AnimationInterpolator(new PathInterpolator(0.42F, 0.0F, 0.58F, 1.0F));
        animationInterpolator.values = f;
        this.interpolator = animationInterpolator;
    }

    public void putFloatKeyframes(float[] f, TypedProperty property, Float[] values) {
        // A length mismatch throws before the map is touched, so earlier entries stay as they
        // were.
        if (f.length != values.length) {
            throw new IllegalStateException(String.format(Locale.getDefault(),
                    "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",
                    f.length, values.length));
        } else {
            HashMap value = (HashMap) this.valueMap;
            value.put(property.getName(), new FloatKeyframeHolder(f, property, values));
        }
    }

    public void putIntKeyframes(float[] f, TypedProperty property, Integer[] values) {
        if (f.length != values.length) {
            throw new IllegalStateException(String.format(Locale.getDefault(),
                    "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",
                    f.length, values.length));
        } else {
            HashMap value = (HashMap) this.valueMap;
            value.put(property.getName(), new IntKeyframeHolder(f, property, values));
        }
    }

    public ObjectAnimator build() {
        HashMap stringKeyframeHolderHashMap = (HashMap) valueMap;
        PropertyValuesHolder[] propertyValuesHolders =
                new PropertyValuesHolder[stringKeyframeHolderHashMap.size()];
        int index = 0;

        for (Object next1 : ((HashMap) valueMap).entrySet()) {
            Map.Entry entry2 = (Map.Entry) next1;
            KeyframeHolder o = (KeyframeHolder) ((Map.Entry) entry2).getValue();
            float[] fraction = o.fractions;
            Keyframe[] keyframes = new Keyframe[fraction.length];
            int startFrame1 = this.startFrame;
            // Every fraction is shifted down by this one so the start keyframe lands at 0.
            float startFractions = fraction[startFrame1];

            // Rotate the keyframes so the start frame comes first, wrapping fractions past the end
            for (int i = this.startFrame; i < this.startFrame + o.values.length; i++) {
                int i1 = i - this.startFrame;
                // i runs from startFrame for values.length steps and the modulo wraps to the
                // front; with 3 values and startFrame 1 the visited indices are 1, 2, 0.
                int i2 = i % o.values.length;
                float fraction1 = fraction[i2] - startFractions;
                if (fraction1 < 0.0F) {
                    // A wrapped keyframe gets the last fraction added back. With fractions 0, 0.5,
                    // 1 and startFrame 1: index 1 gives 0, index 2 gives 0.5, index 0 gives 0 -
                    // 0.5 + 1 = 0.5.
                    fraction1 += fraction[fraction.length - 1];
                }
                // Holders of any other subclass become object keyframes carrying the raw value.
                if (!(o instanceof IntKeyframeHolder) && !(o instanceof FloatKeyframeHolder)) {
                    keyframes[i1] = Keyframe.ofObject(fraction1, o.values[i2]);
                } else if (o instanceof IntKeyframeHolder) {
                    keyframes[i1] = Keyframe.ofInt(fraction1, ((Integer) o.values[i2]));
                } else {
                    keyframes[i1] = Keyframe.ofFloat(fraction1, ((Float) o.values[i2]));
                }
            }

            propertyValuesHolders[index++] = PropertyValuesHolder.ofKeyframe(o.property, keyframes);
        }

        AnimationTarget animationTarget = (AnimationTarget) this.target;
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(animationTarget, propertyValuesHolders);
        // 0 after the no-argument constructor and 2000 ms after the target constructor unless
        // changed.
        objectAnimator.setDuration(this.duration);
        // -1 is ValueAnimator.INFINITE, so the animation repeats until cancelled.
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setInterpolator((Interpolator) this.interpolator);
        return objectAnimator;
    }
}
