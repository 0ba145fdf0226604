/*
 * Draws a pill-shaped on/off switch: a track that is grey when off and blue when on, with a white
 * circle in a square thumb as wide as the view is tall. A click, unless the switch is disabled,
 * calls setOn with the opposite state, which starts a 150 ms animator driven by
 * ThumbAnimationListener. It then notifies the toggled listener right away, without waiting for
 * the animation. The thumb's size and position are first set in onSizeChanged.
 */
package com.welnevo.xmartplace.ui.customs_views.labelswitch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import widgets.LabeledSwitchBase;
import widgets.ThumbAnimationListener;

/**
 * The on/off switch of the screens: a rounded track with a round thumb at its start (off) or end
 * (on). A tap flips it, slides the thumb there and tells the toggled listener.
 */
public class LabeledSwitch extends LabeledSwitchBase {
    /**
     * onDraw reads only the left edge of these bounds to place the circle.
     */
    public final RectF thumbBounds = new RectF();
    public float thumbWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
        setOnClickListener(v -> {
            if (!this.enabled) return;
            setOn(!this.on);
            if (this.toggledListener != null) this.toggledListener.onToggled(this.on);
        });
    }

    public boolean isOn() {
        return this.on;
    }

    @Override
    public void setOn(boolean value) {
        super.setOn(value);
        // thumbWidth stays 0 until onSizeChanged runs, so there is nothing to animate from yet.
        // onSizeChanged will then place the thumb from the new state, so a redraw is enough.
        if (thumbWidth == 0f) {
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(thumbBounds.left, thumbStart());
        animator.addUpdateListener(new ThumbAnimationListener(this, value ? 1 : 0));
        animator.setDuration(150L);
        animator.start();
    }

    private float thumbStart() {
        // Off puts the thumb's left edge at 0, and on puts it at width minus thumbWidth. For
        // example, 52 by 28 dp at density 2 is 104 by 56 px, so the on position is 104 - 56 = 48.
        return this.on ? getWidth() - thumbWidth : 0f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        thumbWidth = h;
        float start = thumbStart();
        thumbBounds.set(start, 0f, start + thumbWidth, h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52 by 28 dp. resolveSize uses an exact spec as given and caps the
        // default at an at-most spec.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setColor(this.on ? 0xFF0058AF : 0xFFB0B0B0);
        canvas.drawRoundRect(0f, 0f, getWidth(), h, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        float r = thumbWidth / 2;
        // The radius is 3 px short of half the thumb, which leaves a 3 px ring of track around the
        // circle.
        canvas.drawCircle(thumbBounds.left + r, h / 2, r - 3f, paint);
    }
}
