/*
 * Each getter reads the platform again on every call instead of caching. Where the platform can
 * give null, the getter falls back to an empty string, so most values are non-null text.
 * notificationToken is the exception: it only mirrors storedValue, which stays null until someone
 * assigns it.
 */
package settings

import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import app.ui2.SessionManager2

/**
 * The device facts sent when the device is registered (DeviceM) and with card payments
 * (MetaInfoM). storedValue is the push notification token kept in the preferences.
 */
class SettingsHolder {
    var storedValue: String? = null

    val udid: String
        get() = Settings.Secure.getString(SessionManager2.getInstance().context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    val notificationToken: String? get() = storedValue

    fun getOS(): String = "android"

    val version: String get() = Build.VERSION.RELEASE ?: ""

    val appVersion: String
        get() = SessionManager2.getInstance().context.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""

    val model: String get() = Build.MODEL ?: ""

    val brand: String get() = Build.MANUFACTURER ?: ""

    /**
     * The result is empty when the telephony service is unavailable or reports no operator name.
     */
    val carrier: String
        get() = (SessionManager2.getInstance().context.getSystemService(android.content.Context.TELEPHONY_SERVICE) as? android.telephony.TelephonyManager)
            ?.networkOperatorName.orEmpty()

    val deviceBrand: Any get() = brand

    val deviceType: Any get() = "mobile"

    /**
     * Width comes before height, in pixels; a 1080 by 2400 display gives "1080x2400".
     */
    val screenSize: Any
        get() = Resources.getSystem().displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }

    companion object {
        @JvmField
        var instance: SettingsHolder? = null
    }
}
