/*
 * Tints a drawable with the holder's color state list, resolved against the holder's current
 * drawable state.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import app.styling.TintSource;
import app.drawable.DrawableTintUtils;

public final class DrawableTinter {

    public final TintHolder holder;
    public TintSource tintSource;

    public DrawableTinter(TintHolder holder) {
        this.holder = holder;
    }

    public final void applyTint(Drawable drawable) {
        ColorStateList list = holder.colorStateList;
        // A null list leaves the drawable untouched, and a state with no match falls back to the
        // list's default color.
        if (list != null) {
            int color = list.getColorForState(holder.drawableState, list.getDefaultColor());
            DrawableTintUtils.setTint(drawable, color);
        }
    }
}
