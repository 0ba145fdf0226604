/*
 * Wraps one packed long color as a ShaderValue. Equality goes through ColorTokens.valuesEqual, the
 * hash is taken from the raw long, and the text form is built with ColorTokens.describe.
 */
package app.button;

import app.graphics.brush.ColorTokens;

import app.graphics.brush.ShaderValue;

public final class ButtonSurface extends ShaderValue {
    public final long color;

    public ButtonSurface(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and every other ShaderValue subtype fail this check and compare unequal, so only
        // two ButtonSurface values are ever compared by color.
        if (!(obj instanceof ButtonSurface)) {
            return false;
        }
        ButtonSurface buttonSurface = (ButtonSurface) obj;
        return ColorTokens.valuesEqual(this.color, buttonSurface.color);
    }

    @Override
    public final int hashCode() {
        int flags = ColorTokens.flags;
        androidx.compose.ui.graphics.Color.Companion companion = androidx.compose.ui.graphics.Color.Companion;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "SolidColor(color=" + ColorTokens.describe(this.color) + ')';
    }
}
