package app.wallet2;

import android.os.Build;
import android.app.PendingIntent;

public abstract class PendingIntentFlags {

    /**
     * PendingIntent.FLAG_MUTABLE on API level 31 and above, otherwise 0.
     */
    public static final int mutableFlag;

    static  {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // PendingIntent.FLAG_MUTABLE is defined only from API 31, so older releases
            // get 0.
            mutableFlag = PendingIntent.FLAG_MUTABLE;
        } else {
            mutableFlag = 0 ;
        }
    }
}
