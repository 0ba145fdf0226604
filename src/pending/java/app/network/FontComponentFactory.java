/*
 * Creates a FontComponent that pairs a context-backed FontSource with a FontWeight built from the
 * system font-weight adjustment.
 */
package app.network;

import fonts.FontSource;
import android.content.Context;
import android.os.Build;
import ui.FontComponent;
import ui.FontWeight;

public abstract class FontComponentFactory {
    public static final FontComponent createFontComponent(Context context) {
        FontSource fontSource = new FontSource(context);
        // Configuration.fontWeightAdjustment exists only from API 31. On older devices the
        // adjustment stays 0, so the field is never read there.
        int adjustment = Build.VERSION.SDK_INT >= 31 ? context.getResources().getConfiguration().fontWeightAdjustment : 0;
        FontWeight fontWeight = new FontWeight(adjustment);
        return new FontComponent(fontSource, fontWeight);
    }
}
