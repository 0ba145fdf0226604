/*
 * Paint subclass whose mode field chooses between adjusted and plain Paint behaviour for setAlpha
 * and setTextLocales. The no-arg and PorterDuff constructors both set mode 0, while the
 * flags-and-mode constructor lets the caller pick another mode.
 */
package app.graphics;

import app.geometry.PointFConstants;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    // 0 clamps the alpha value and ignores text locales; any other value keeps Paint's behaviour.
    public final int mode;

    public CompatPaint() {
        this.mode = 0;
    }

    public CompatPaint(int flags, int mode) {
        super(flags);
        this.mode = mode;
    }

    public CompatPaint(PorterDuff.Mode mode) {
        // Passes flag value 1 to Paint before the xfermode is built from the given PorterDuff
        // mode.
        super(1);
        this.mode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    private final void applyLocales(LocaleList localeList) {
    }

    @Override
    public void setAlpha(int alpha) {
        switch (this.mode) {
            case 0:
                // Below API 30 the clamped alpha goes into the top byte of the color and the low
                // 24 RGB bits are kept. For example, alpha 300 clamps to 255, so color 0x00112233
                // becomes 0xFF112233, and alpha -5 clamps to 0.
                if (Build.VERSION.SDK_INT < 30) {
                    int color = getColor();
                    PointF pointF = PointFConstants.POINT;
                    int length = Math.min(255, alpha);
                    setColor((Math.max(0, length) << 24) | (color & 16777215));
                    break;
                } else {
                    PointF pointF2 = PointFConstants.POINT;
                    // From API 30 the clamped value goes straight to Paint.setAlpha.
                    super.setAlpha(Math.max(0, Math.min(255, alpha)));
                    break;
                }
            default:
                super.setAlpha(alpha);
                break;
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (this.mode) {
            case 0:
                break;
            default:
                super.setTextLocales(localeList);
                break;
        }
    }
}
