/*
 * Records the device's current timezone offset and locale tag into fields of this collector.
 * collectLocale reads the default Calendar and Locale each time it is called and overwrites the
 * cached values. It always returns false.
 */
package app.measurement;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleTimeCollector extends MeasurementCollector {
    public AccountManager accountManager;
    public Boolean cachedFlag;
    public long lastCollectedTime;
    public String localeTag;
    public long timezoneOffset;

    @Override
    public final boolean collectLocale() {
        Calendar calendar = Calendar.getInstance();
        // Zone offset plus daylight saving offset, in minutes.
        this.timezoneOffset = TimeUnit.MINUTES.convert((long) (calendar.get(15) + calendar.get(16)), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Passes the lowercased language, a hyphen and the lowercased country, so a locale with no
        // country still ends in the hyphen.
        this.localeTag = checksum.CoordinateFormatter.concat(
                locale.getLanguage().toLowerCase(Locale.ENGLISH),
                "-",
                locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public LocaleTimeCollector(AnalyticsEnvironment context) {
        super(context);
    }
}
