/*
 * Animates a fast-scroll view with a show and a hide AnimatorSet, both inflated from resources and
 * targeting the same view. It keeps the view's pivot at fixed fractions of its measured size.
 */
package fastscroll;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

import animation.PivotListener;

public final class FastScrollAnimator {
    public final AnimatorSet hideAnimator;
    public final float pivotXFactor;
    public final float pivotYFactor;
    public final AnimatorSet showAnimator;
    public final View view;

    public FastScrollAnimator(View view, float pivotXFactor, float pivotYFactor) {
        this.view = view;
        this.pivotXFactor = pivotXFactor;
        this.pivotYFactor = pivotYFactor;
        this.showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), 2130837507);
        this.hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), 2130837508);
        // Showing waits 1000 ms after start; hiding has no added delay.
        this.showAnimator.setStartDelay(1000);
        this.showAnimator.setTarget(view);
        this.hideAnimator.setTarget(view);
        this.showAnimator.addListener(new PivotListener(view));
        updatePivot();
    }

    public final void updatePivot() {
        View view = this.view;
        // Measured size is 0 before layout, so the constructor's call may leave the pivot at 0.
        // With a width of 40 and a factor of 1.0, the pivot X is 40.
        this.view.setPivotX(((float) view.getMeasuredWidth()) * this.pivotXFactor);
        this.view.setPivotY(((float) view.getMeasuredHeight()) * this.pivotYFactor);
    }
}
