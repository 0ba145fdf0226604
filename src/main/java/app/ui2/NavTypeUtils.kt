/*
 * Holds two helpers: one checks that a navigation argument type agrees with the expected NavType,
 * and one creates a provider class through its public no-argument constructor, wrapping any
 * failure in ServiceConfigurationError.
 */
package app.ui2

import android.util.TypedValue
import androidx.navigation.NavType
import java.util.ServiceConfigurationError
import org.xmlpull.v1.XmlPullParserException

object NavTypeUtils {

    /**
     * A null current yields expectedNavType. A current that is the very same instance (identity,
     * not equals) is returned unchanged. Any other instance throws, with a message built from
     * expectedName, foundType and value.data.
     */
    @Throws(XmlPullParserException::class)
    fun resolveNavType(
        value: TypedValue,
        current: NavType<*>?,
        expectedNavType: NavType<*>,
        expectedName: String?,
        foundType: String
    ): NavType<*> =
        current?.also { if (it !== expectedNavType) throw XmlPullParserException("Type is $expectedName but found $foundType: ${value.data}") }
            ?: expectedNavType

    fun instantiateProvider(implClass: Class<*>, baseClass: Class<*>): Any? {
        return try {
            // asSubclass throws ClassCastException when implClass does not extend baseClass, and
            // getConstructor fails without a public no-argument constructor. The catch below wraps
            // both, and any exception from the constructor, into an Error.
            val genericImpl = implClass.asSubclass(baseClass)
            val ctor = genericImpl.getConstructor()
            ctor.newInstance()
        } catch (e: Exception) {
            throw ServiceConfigurationError("Provider ${implClass.name} could not be instantiated.", e)
        }
    }
}
