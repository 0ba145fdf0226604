/*
 * Holds process-wide rating and loyalty values. They start as hard-coded defaults, and the static
 * initializer overrides them once, on the class's first use, with whatever the session's stored
 * rating settings carry.
 */
package app.forms;

import android.content.Context;

import com.welnevo.xmartplace.XmartApp;
import com.welnevo.xmartplace.api.models.settings.QrLoyalty;
import com.welnevo.xmartplace.api.models.settings.Rating;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ui2.SessionManager2;

public abstract class RatingDefaults {
    /**
     * Pattern with milliseconds and no zone designator, built with the device's default locale.
     */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
    public static int loyaltyLevel = 3;
    public static long loyaltyValiditySeconds = 3600L;
    public static long ratingValiditySeconds = 5259600;

    // Override the defaults with values from the stored rating settings, if any
    static {
        Context applicationContext = XmartApp.appContext;
        SessionManager2 companion = SessionManager2.getInstance();
        Rating rating = companion.settings.getRating();
        if (rating != null) {
            // Each setting is replaced only when present, so a missing rating, a missing QR
            // loyalty block or a null field keeps its default.
            if (rating.getGlobalFrequency() != null) {
                ratingValiditySeconds = rating.getGlobalFrequency();
            }
            QrLoyalty qrLoyalty = rating.getQrLoyalty();
            if (qrLoyalty != null) {
                if (qrLoyalty.getFrequency() != null) {
                    loyaltyValiditySeconds = qrLoyalty.getFrequency();
                }
                if (qrLoyalty.getPeriod() != null) {
                    loyaltyLevel = qrLoyalty.getPeriod();
                }
            }
        }
    }
}
