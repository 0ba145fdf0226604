/*
 * Applies font variation settings to a typeface through a per-thread Paint.
 */
package app.network;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

public abstract class TypefaceVariations {

    public static final Typeface applyVariations(final Typeface typeface, final h1.x_2 settings, final Context context) {
        ThreadLocal paints = h1.H_2.a;
        // A null typeface returns null, and empty settings return the typeface unchanged; neither
        // case touches the Paint.
        if (typeface == null) {
            return null;
        }
        if (settings.a.isEmpty()) {
            return typeface;
        }
        final ThreadLocal threadPaint = h1.H_2.a;
        // Each thread gets its own Paint, created lazily and then reused on later calls.
        Paint paint = (Paint) threadPaint.get();
        if (paint == null) {
            paint = new Paint();
            threadPaint.set(paint);
        }
        paint.setTypeface(typeface);
        ContextGuard.check(context);
        paint.setFontVariationSettings(CollectionJoiner.join(settings.a, null, new h1.G_2(1), 31));
        return paint.getTypeface();
    }
}
