/*
 * Sets cache options from the device: memory and disk caching are always enabled. memoryFraction
 * is 0.2, or 0.15 when the ActivityManager reports a low-RAM device.
 */
package image.cache

import android.app.ActivityManager
import android.content.Context
import image.util.BitmapConfigs
import androidx.core.content.ContextCompat as ColorUtils

public class CacheConfig(context: Context) {
    val memoryFraction: Double
    val memoryCacheEnabled: Boolean = true
    val diskCacheEnabled: Boolean = true

    init {
        val configs = BitmapConfigs.configs
        var memoryFraction = 0.2
        try {
            // A missing service makes the !! throw, and the catch turns that into the 0.2 default.
            val activityManager = ColorUtils.getSystemService(context, ActivityManager::class.java)!!
            if (activityManager.isLowRamDevice) {
                memoryFraction = 0.15
            }
        } catch (e: Exception) {
            // keeps the default fraction
        }
        this.memoryFraction = memoryFraction
    }
}
