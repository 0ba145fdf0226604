/*
 * Turns key/value pairs into an Android Bundle. Each value's runtime type picks the typed put
 * call, and a value whose type matches no branch throws IllegalArgumentException naming its class
 * and key.
 */
package app.ui2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleUtils {

    /**
     * Pairs are written in order, so a duplicate key keeps the last value written. The Bundle is
     * presized to the pair count.
     */
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
        val result = Bundle(pairs.size)
        for ((key, value) in pairs) {
            // Branch order matters. Bundle is tested before Parcelable because a Bundle is
            // Parcelable. CharSequence is tested before Serializable, so a String is stored with
            // putCharSequence rather than putSerializable.
            when (value) {
                // A null value is stored as a null string, so the key exists in the Bundle with a
                // null value.
                null -> result.putString(key, null)
                is Boolean -> result.putBoolean(key, value)
                is Byte -> result.putByte(key, value)
                is Char -> result.putChar(key, value)
                is Double -> result.putDouble(key, value)
                is Float -> result.putFloat(key, value)
                is Int -> result.putInt(key, value)
                is Long -> result.putLong(key, value)
                is Short -> result.putShort(key, value)
                is Bundle -> result.putBundle(key, value)
                is CharSequence -> result.putCharSequence(key, value)
                is Parcelable -> result.putParcelable(key, value)

                is BooleanArray -> result.putBooleanArray(key, value)
                is ByteArray -> result.putByteArray(key, value)
                is CharArray -> result.putCharArray(key, value)
                is DoubleArray -> result.putDoubleArray(key, value)
                is FloatArray -> result.putFloatArray(key, value)
                is IntArray -> result.putIntArray(key, value)
                is LongArray -> result.putLongArray(key, value)
                is ShortArray -> result.putShortArray(key, value)

                is Array<*> -> {
                    // The array's declared element class decides the branch, not its contents. An
                    // Array<Any> holding only strings has component type Object, matches no branch
                    // and throws.
                    val componentType = value::class.java.componentType!!
                    when {
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            result.putParcelableArray(key, value as Array<Parcelable>)
                        }
                        // String is tested before CharSequence so that Array<String> is stored
                        // with putStringArray.
                        String::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            result.putStringArray(key, value as Array<String>)
                        }
                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            result.putCharSequenceArray(key, value as Array<CharSequence>)
                        }
                        // Other serializable element types are stored whole as one Serializable.
                        // For example, Array<Int> has Integer elements and lands here, since Java
                        // arrays are serializable.
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            result.putSerializable(key, value as Serializable)
                        }
                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                        }
                    }
                }
                is Serializable -> result.putSerializable(key, value)

                else -> {
                    // Reached by values that match none of the branches above. IBinder, Size and
                    // SizeF get their own put calls, and any other type throws.
                    when {
                        value is IBinder -> result.putBinder(key, value)
                        value is Size -> result.putSize(
                            key,
                            value
                        )
                        value is SizeF -> result.putSizeF(
                            key,
                            value
                        )
                        else -> {
                            val valueType = value.javaClass.canonicalName
                            throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                        }
                    }
                }
            }
        }
        return result
    }
}
