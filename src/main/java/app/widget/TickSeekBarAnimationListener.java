/*
 * Animation listener that slides a tick seek bar's thumb from a start position, updating thumb
 * coordinates, notifying progress and redrawing on each frame.
 */
package app.widget;

import android.animation.ValueAnimator;

import com.welnevo.xmartplace.ui.customs_views.tickseekbar.TickSeekBar;

public final class TickSeekBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TickSeekBar seekBar;

    public final float startValue;

    public final int tickIndex;

    public TickSeekBarAnimationListener(TickSeekBar seekBar, float startValue, int tickIndex) {
        this.seekBar = seekBar;
        this.startValue = startValue;
        this.tickIndex = tickIndex;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TickSeekBar seekBar = this.seekBar;
        // Saves the old thumb x before it is overwritten so the seek bar can compare old and new
        // positions.
        seekBar.previousThumbX = seekBar.thumbX;
        int index = this.tickIndex;
        float[] tickPositions = seekBar.tickXPositions;
        float position = tickPositions[index];
        float start = this.startValue;
        // The thumb moves toward the target tick: start 100 with tick at 40 gives 100 minus the
        // animated value, so 20 puts it at 80; a tick right of start adds instead.
        position = start - position > 0.0f ? start - ((Float) valueAnimator.getAnimatedValue()).floatValue() : ((Float)valueAnimator.getAnimatedValue()).floatValue() + start;
        seekBar.thumbX = position;
        // Order matters: reposition the thumb, then report progress, then request a redraw.
        seekBar.refreshThumbPosition(position);
        TickSeekBar.dispatchProgressChange(seekBar);
        seekBar.invalidate();
    }
}
