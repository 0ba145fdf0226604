/*
 * Wraps ActivityOptions.makeBasic() to hand out a fresh default ActivityOptions instance.
 */
package app.browser;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {

    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}
