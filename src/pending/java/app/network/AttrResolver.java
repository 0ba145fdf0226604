/*
 * Reads colors, drawables and font scale from attributes. The color and drawable methods prefer a
 * lookup by resource id over the TypedArray's own value.
 */
package app.network;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public abstract class AttrResolver {

    public static ColorStateList getColorStateList(final Context context, final TypedArray typedArray, final int index) {
        // A missing index or a zero resource id skips the lookup, and a null lookup result also
        // falls through to the TypedArray's getColorStateList.
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final ColorStateList list = D1.g_2.c(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static ColorStateList getColorStateListFromHolder(final Context context, final ha.c_2 attributes, final int index) {
        // The holder's f field must hold a TypedArray; on fallback, the result of the holder's F
        // method is returned instead of the TypedArray's.
        final TypedArray typedArray = (TypedArray)attributes.f;
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final ColorStateList list = D1.g_2.c(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.F(index);
    }

    public static Drawable getDrawable(final Context context, final TypedArray typedArray, final int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // DrawableResources.get is tried first; a null result drops back to
                // typedArray.getDrawable.
                final Drawable drawable = DrawableResources.get(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static boolean isLargeFont(final Context context) {
        // A fontScale of 1.3 or more counts as large: 1.3 returns true and 1.15 returns false.
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }
}
