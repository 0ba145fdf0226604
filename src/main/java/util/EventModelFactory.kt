package util

import android.os.Bundle
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.welnevo.xmartplace.api.models.analytic.EventModel

/**
 * Analytics event maker (create) and bundle reading helper of the generated navigation argument classes (the fromBundle methods).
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

    /** A new analytics event of the given category (group); callers fill action and label. */
    @JvmStatic
    fun create(group: String): EventModel = EventModel(event = group)

    /** The Java form: the three texts, the default-argument mask (bit set = left empty), then the category. */
    @JvmStatic
    fun create(contentType: String?, itemId: String?, estacion: String?, mask: Int, group: String): EventModel =
        EventModel(
            group,
            if (mask and 1 != 0) "" else contentType ?: "",
            if (mask and 2 != 0) "" else itemId ?: "",
            if (mask and 4 != 0) "" else estacion ?: "",
        )

    /** The same as the Java form of [create]. */
    @JvmStatic
    fun createEvent(contentType: String?, itemId: String?, estacion: String?, mask: Int, group: String): EventModel =
        create(contentType, itemId, estacion, mask, group)

    /** Firebase encoder descriptors: [builder]'s field gets protobuf tag [tag] and is built. */
    @JvmStatic
    fun build(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor =
        builder.withProperty(AtProtobuf().tag(tag).build()).build()

    /** Builds [builder]'s field with [tag] and starts the descriptor of the next field, [next]. */
    @JvmStatic
    fun field(tag: Int, builder: FieldDescriptor.Builder, next: String): FieldDescriptor.Builder {
        build(tag, builder)
        return FieldDescriptor.builder(next)
    }

    /** A phone prefix as the card request sends it: the sign, then the number ("+", 34 gives "+34"). */
    fun formatPhone(prefix: Int, sign: String): String = sign + prefix
}
