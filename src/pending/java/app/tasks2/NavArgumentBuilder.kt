/*
 * Collects a navigation argument's settings in mutable fields, then build() turns them into a
 * NavArgument. An explicit type wins; otherwise the type is inferred from the runtime class of the
 * default value, and unsupported classes throw.
 */
package app.tasks2

import android.os.Parcelable
import navigation.EnumType
import navigation.NavArgument
import navigation.NavType
import navigation.ParcelableArrayType
import navigation.ParcelableType
import navigation.SerializableArrayType
import navigation.SerializableType
import java.io.Serializable

/**
* A builder used to construct a [NavArgument].
*/
class NavArgumentBuilder {
  /**
   * The [NavType] of this argument.
   */
  @JvmField
  var type: Any? = null

  /**
   * Default value for the argument.
   */
  @JvmField
  var defaultValue: Any? = null

  /**
   * Whether or not this argument is nullable. Defaults to false.
   */
  @JvmField
  var nullable: Boolean = false

  /**
   * Passed to NavArgument unchanged as its last argument.
   */
  @JvmField
  var required: Boolean = false

  /**
   * Build a NavArgument using the current configuration.
   */
  fun build(): NavArgument {
    // Inference order matters. Primitives and their arrays come first, then String or null, String
    // arrays, Parcelable arrays, Serializable arrays, Parcelable, Enum and Serializable. An enum
    // is Serializable, so it gets EnumType only because that check comes first, and a class that
    // is both Parcelable and Serializable gets ParcelableType.
    @Suppress("UNCHECKED_CAST")
    val navType = type as NavType<Any>? ?: when (val value = defaultValue) {
      is Int -> NavType.IntType as NavType<Any>
      is IntArray -> NavType.IntArrayType as NavType<Any>
      is Long -> NavType.LongType as NavType<Any>
      is LongArray -> NavType.LongArrayType as NavType<Any>
      is Float -> NavType.FloatType as NavType<Any>
      is FloatArray -> NavType.FloatArrayType as NavType<Any>
      is Boolean -> NavType.BoolType as NavType<Any>
      is BooleanArray -> NavType.BoolArrayType as NavType<Any>
      // Null and String values use the String type
      is String?, null -> NavType.StringType as NavType<Any>
      else -> {
        // A String array is matched before the generic array checks, which would otherwise treat
        // it as a Serializable array.
        if (value is Array<*> && value.isArrayOf<String>()) {
          NavType.StringArrayType as NavType<Any>
        } else if (value.javaClass.isArray &&
          Parcelable::class.java.isAssignableFrom(value.javaClass.componentType!!)) {
          // The array's component class is kept so the type can handle elements of that class.
          val componentType = value.javaClass.componentType as Class<Parcelable>
          ParcelableArrayType(componentType) as NavType<Any>
        } else if (value.javaClass.isArray &&
          Serializable::class.java.isAssignableFrom(value.javaClass.componentType!!)) {
          val componentType = value.javaClass.componentType as Class<Serializable>
          SerializableArrayType(componentType) as NavType<Any>
        } else if (value is Parcelable) {
          ParcelableType(value::class.java) as NavType<Any>
        } else if (value is Enum<*>) {
          EnumType(value::class.java) as NavType<Any>
        } else if (value is Serializable) {
          SerializableType(value::class.java) as NavType<Any>
        } else {
        // Reached for defaults such as a plain object that is none of the above.
        throw IllegalArgumentException("Object of type ${value.javaClass.name} is not " +
          "supported for navigation arguments.")
        }
      }
    }
    // The default value is passed as given, together with the inferred or explicit type.
    return NavArgument(
      navType,
      nullable,
      defaultValue,
      required
    )
  }
}
