package checksum

import app.di.ServiceFactory
import app.di.SingletonComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Small shared helpers for string building, called from the models. */
object CoordinateFormatter {
    /** The singleton component's provider of index [index]: created on first get(), then kept. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> provider(component: SingletonComponent, index: Int): Provider<T> = DoubleCheck.provider(ServiceFactory(component, index)) as Provider<T>

    /** A prefix and a number joined with no separator; a null number adds nothing. */
    @JvmStatic
    fun join(prefix: String, number: String?): String = prefix + (number ?: "")

    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "null" }

    /** Two values with the separator between them (the location header: lat;lon). */
    @JvmStatic
    fun format(first: String, separator: String, second: String): String = first + separator + second

    /**
     * One step of the generated navigation hashCode: (hash + valueHash) * multiplier + last, where
     * last is the action id. Called under several names.
     */
    @JvmStatic
    fun combine(hash: Int, valueHash: Int, multiplier: Int, last: Int): Int = (hash + valueHash) * multiplier + last

    @JvmStatic
    fun combineHash(hash: Int, valueHash: Int, multiplier: Int, last: Int): Int = combine(hash, valueHash, multiplier, last)

    @JvmStatic
    fun combineHashes(hash: Int, valueHash: Int, multiplier: Int, last: Int): Int = combine(hash, valueHash, multiplier, last)

    @JvmStatic
    fun mixHash(hash: Int, valueHash: Int, multiplier: Int, last: Int): Int = combine(hash, valueHash, multiplier, last)

    /** "prefix" + first + middle + second + suffix, left open for [finishWithValue] (the models' toString). */
    @JvmStatic
    fun buildTwoValues(prefix: String, middle: String, suffix: String, first: Int, second: Int): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    /** Appends the last value and the closing text to the builder, and returns the whole text. */
    @JvmStatic
    fun finishWithValue(builder: StringBuilder, value: Int, end: String): String = builder.append(value).append(end).toString()

    /** A value and its unit with a space between them ("7.4 kW"). */
    @JvmStatic
    fun withUnit(value: String?, unit: String?): String = listOfNotNull(value, unit).joinToString(" ")
}
