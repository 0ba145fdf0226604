/*
 * Text span that draws text with a shader read from derived state and, when alpha is a number, a
 * fixed paint alpha. UpdateAppearance marks it as changing only how text is drawn, not its layout.
 */
package app.gradienttext;

import app.graphics.ScrollOffsetValue;

import app.graphics.brush.ShaderValue;
import app.ui.actions.LambdaDispatcher;

import app.mathutil.TimeUtils;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.ranges.RangesKt;

import app.state.ComposeHelpers;
import app.state.MutableState;
import app.state.StateFactory;
import app.state.StateHolder;

public final class ScrollStateHolder extends CharacterStyle implements UpdateAppearance {

    public final ShaderValue brush;
    public final float alpha;
    public final MutableState colorState;
    public final StateHolder shader;

    public ScrollStateHolder(ShaderValue brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        long unspecified = ScrollOffsetValue.UNSPECIFIED;
        this.colorState = ComposeHelpers.createMutableState(new ScrollOffsetValue(unspecified), StateFactory.DEFAULT_POLICY);
        this.shader = ComposeHelpers.createDerivedState(new LambdaDispatcher(this, 9));
    }

    @Override
    public final void updateDrawState(TextPaint drawState) {
        float f = this.alpha;
        // NaN means no alpha override
        if (!Float.isNaN(f)) {
            // Clamps to 0..1 before scaling to the paint's 0..255 range, so 1.4 becomes 255 and
            // -0.2 becomes 0.
            drawState.setAlpha(TimeUtils.roundToInt(RangesKt.coerceIn(f, 0f, 1f) * 255));
        }
        // Set on every draw, after the alpha, using whatever value the derived state holds at that
        // moment.
        drawState.setShader((Shader) this.shader.getValue());
    }
}
