/*
 * Returns the language tag of the first locale in the adjusted default list, or null when that
 * list is empty.
 */
package app.browser;

import android.os.LocaleList;

public abstract class LocaleHelper {
    
    public static String getDefaultLanguageTag() {
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        if(adjustedDefault.size() > 0)
        {
            return adjustedDefault.get(0).toLanguageTag();
        }
        return null;
    }

}
