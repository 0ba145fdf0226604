package util

import android.os.Bundle

/**
 * Bundle reading helper of the generated navigation argument classes (the fromBundle methods).
 */
object EventModelFactory {

    /**
     * Sets the bundle's class loader to the one of [argsClass], so that Parcelable and
     * Serializable values of the app can be read, and tells whether [key] is present.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, key: String, argsClass: Class<*>): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
