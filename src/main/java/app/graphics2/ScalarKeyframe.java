/*
 * Immutable keyframe holding one float value, with a value count fixed at two.
 */
package app.graphics2;

import animation.MovableItem;

public final class ScalarKeyframe extends MovableItem {
    public final float value;
    public final int valueCount;

    public ScalarKeyframe(float f) {
        this.value = f;
        this.valueCount = 2;
    }
}
