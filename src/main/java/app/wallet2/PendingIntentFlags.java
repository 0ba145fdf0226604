package app.wallet2;

import android.os.Build;

public abstract class PendingIntentFlags {

    /**
     * PendingIntent.FLAG_MUTABLE on API level 31 and above, otherwise 0.
     */
    public static final int mutableFlag;

    static  {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Bit 25 is PendingIntent.FLAG_MUTABLE, defined only from API 31, so older releases
            // get 0.
            mutableFlag = 1<<25;
        } else {
            mutableFlag = 0 ;
        }
    }
}
