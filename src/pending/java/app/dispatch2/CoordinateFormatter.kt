/*
 * Stateless functions for arithmetic hash mixing, string concatenation, Firebase protobuf field
 * descriptors, Retrofit builder setup and phone-number source names. Each one takes all its inputs
 * as arguments and keeps no state, so calls need no particular order.
 */
package app.dispatch2

import app.di.ServiceFactory
import app.di.SingletonComponent
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import flows.TrackedFlowFactory
import kotlin.jvm.internal.Intrinsics
import retrofit2.Retrofit
import tracking.TrackedFlow
import unnamed.RetrofitCallAdapterFactory
import java.util.Locale

// Small shared helpers for hashing, string building and builder setup
object CoordinateFormatter {
    fun mixDoubleHash(value: Double, offset: Int, multiplier: Int): Int {
        return (value.hashCode() + offset) * multiplier
    }

    /**
     * Example: minuend 10, subtrahend 4, factor 3 and addend 2 give (10 - 4) * 3 + 2 = 20. Int
     * overflow wraps without an error.
     */
    fun scaleDifference(minuend: Int, subtrahend: Int, factor: Int, addend: Int): Int {
        return (minuend - subtrahend) * factor + addend
    }

    /**
     * Example: an empty list hashes to 1, so offset 0 and multiplier 31 give 31.
     */
    fun mixListHash(offset: Int, multiplier: Int, list: List<*>): Int {
        return (list.hashCode() + offset) * multiplier
    }

    fun trackedService(component: SingletonComponent, index: Int): TrackedFlow {
        return TrackedFlowFactory.wrap(ServiceFactory(component, index))
    }

    /**
     * Attaches a protobuf tag to the descriptor, so tag 3 makes the field encode as protobuf field
     * number 3.
     */
    fun protobufField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
    }

    /**
     * Example: number 5, prefix "a" and suffix "b" give "a5b".
     */
    fun concatWithInt(number: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(number).append(suffix).toString()
    }

    fun concat(first: String, second: String): String {
        return first + second
    }

    fun concatThree(first: String, second: String, third: String): String {
        return first + second + third
    }

    /**
     * Output order is prefix, first, middle, second, suffix. For example ("(", ",", ")", 1, 2)
     * gives "(1,2)".
     */
    fun formatTwoInts(prefix: String, middle: String, suffix: String, first: Int, second: Int): String {
        return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
    }

    /**
     * Mutates the caller's builder, so the appended text stays in it after the string is returned.
     */
    fun appendIntAndFinish(builder: StringBuilder, number: Int, suffix: String): String {
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendTwoAndFinish(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    /**
     * locale is only null-checked, and the failure message names localeExpression. Lowering uses
     * targetLocale, and resultExpression labels the check on the result.
     */
    fun toLowerCaseLocalized(
        locale: Locale?,
        localeExpression: String,
        text: String,
        targetLocale: Locale,
        resultExpression: String
    ): String {
        Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
        val lowered = text.lowercase(targetLocale)
        Intrinsics.checkNotNullExpressionValue(lowered, resultExpression)
        return lowered
    }

    /**
     * Same layout as formatTwoInts, but returns the builder so the caller can keep appending.
     */
    fun builderWithTwoInts(prefix: String, middle: String, suffix: String, first: Int, second: Int): StringBuilder {
        return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
    }

    /**
     * Stores list under key, replacing any earlier list for that key. It then starts a fresh
     * string list whose only element is first. capacity only presizes that list.
     */
    fun putAndStartList(key: Int, map: HashMap<Int, ArrayList<*>>, list: ArrayList<*>, capacity: Int, first: String): ArrayList<String> {
        map.put(key, list)
        val next = ArrayList<String>(capacity)
        next.add(first)
        return next
    }

    fun withCallAdapter(builder: Retrofit.Builder): Retrofit.Builder {
        return builder.addCallAdapterFactory(RetrofitCallAdapterFactory())
    }

    fun throwClassCast(value: Any?) {
        throw ClassCastException()
    }

    /**
     * Example: first 2, second 3, factor 4 and addend 1 give (2 + 3) * 4 + 1 = 21.
     */
    fun scaleSum(first: Int, second: Int, factor: Int, addend: Int): Int {
        return (first + second) * factor + addend
    }

    /**
     * Codes 1 to 5 map to source names. Any other code returns the literal string "null", not a
     * null reference.
     */
    fun phoneNumberSourceName(source: Int): String = when (source) {
        1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
        2 -> "FROM_NUMBER_WITH_IDD"
        3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
        4 -> "FROM_DEFAULT_COUNTRY"
        5 -> "UNSPECIFIED"
        else -> "null"
    }
}
