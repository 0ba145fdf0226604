/*
 * Returns a context carrying the theme named by a styled attribute, wrapping base in an
 * AlignmentImpl only when that theme id is non-zero and base is not already an AlignmentImpl
 * holding it. A second style read from the attribute set is then applied on top of the wrapper's
 * theme.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import wrapper.AlignmentImpl;

public abstract class ThemeUtils {
    public static Context createThemedContext(@NonNull Context base, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray appAttrs = base.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        final int themeId = appAttrs.getResourceId(0, 0);
        // Read before recycling; when base already holds this theme id, it is returned as is
        // instead of being wrapped again.
        final boolean hasTheme = base instanceof AlignmentImpl && ((AlignmentImpl) base).themeResource == themeId;
        appAttrs.recycle();

        if (themeId != 0 && !hasTheme) {
            final AlignmentImpl githubBase = new AlignmentImpl(base, themeId);
            final TypedArray a = base.obtainStyledAttributes(attrs, themeAttrs);
            int theme = a.getResourceId(0, 0);
            int style = a.getResourceId(1, 0);
            a.recycle();

            // Falls back to the second attribute when the first is unset; force true lets the
            // style override values already in the wrapper's theme.
            if (theme == 0) theme = style;

            if (theme != 0) {
                githubBase.getTheme().applyStyle(theme, true);
            }

            return githubBase;

        } else {
            return base;
        }
    }

    public static final int[] themeAttrs = new int[] {
            android.R.attr.theme,
            2130969935
    };

    public static final int[] styleAttrs = new int[] {
            2130969509
    };
}
