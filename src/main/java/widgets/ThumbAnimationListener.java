/*
 * Animator update listener bound to one LabeledSwitch. On each frame it reads the animated float
 * and shifts the thumb rectangle so its left edge sits at that value while its width stays the
 * same. It then invalidates the view so it repaints.
 */
package widgets;

import android.animation.ValueAnimator;

import com.welnevo.xmartplace.ui.customs_views.labelswitch.LabeledSwitch;

public final class ThumbAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the switch branch; any value outside 0 to 2 takes the default branch.
     */
    public final int mode;
    public final LabeledSwitch labeledSwitch;

    public ThumbAnimationListener(LabeledSwitch labeledSwitch, int i) {
        this.mode = i;
        this.labeledSwitch = labeledSwitch;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Every mode moves the thumb bounds to the animated horizontal position
        switch (this.mode) {
            case 0:
            {
                // The animator must produce Float values, such as one built with ofFloat; any
                // other type fails this cast.
                float v = ((Float) animator.getAnimatedValue()).floatValue();
                LabeledSwitch view = this.labeledSwitch;
                // Example: value 40 with thumbWidth 30 gives a horizontal span of 40 to 70, with
                // top and bottom kept.
                view.thumbBounds.set(v, view.thumbBounds.top, v + view.thumbWidth, view.thumbBounds.bottom);
                // Invalidation schedules a redraw so the moved thumb shows; without it the change
                // stays unseen until some other redraw.
                view.invalidate();
                break;
            }
            case 1:
            {
                float v = ((Float) animator.getAnimatedValue()).floatValue();
                LabeledSwitch view = this.labeledSwitch;
                view.thumbBounds.set(v, view.thumbBounds.top, v + view.thumbWidth, view.thumbBounds.bottom);
                view.invalidate();
                break;
            }
            case 2:
            {
                float v = ((Float) animator.getAnimatedValue()).floatValue();
                LabeledSwitch view = this.labeledSwitch;
                view.thumbBounds.set(v, view.thumbBounds.top, v + view.thumbWidth, view.thumbBounds.bottom);
                view.invalidate();
                break;
            }
            default:
            {
                float v = ((Float) animator.getAnimatedValue()).floatValue();
                LabeledSwitch view = this.labeledSwitch;
                view.thumbBounds.set(v, view.thumbBounds.top, v + view.thumbWidth, view.thumbBounds.bottom);
                view.invalidate();
            }
        }
    }
}
