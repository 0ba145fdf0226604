/*
 * Gathers stateless helpers: hash-mixing arithmetic, appends to a caller's StringBuilder that
 * return its whole text, copying a Bundle boolean into a map, closing Compose groups, and mapping
 * small integer codes to constant names. The object holds no state, so results depend on the
 * arguments and on the builder, map or Composer passed in. Most members near the end forward to
 * earlier helpers under other names.
 */
package app.engine

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import app.graphics.brush.ColorTokens
import app.ui2.ValueChecks
import errors.AppError
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import result.Failure
import validation.Validators
import android.os.Bundle
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

object StringFormatter {
    /**
     * Computes (d1 - d2) * d3 + d4; for 5, 1, 0.5 and 2 that is 4 * 0.5 + 2 = 4.
     */
    fun lerp(d1: Float, d2: Float, d3: Float, d4: Float): Float = (d1 - d2) * d3 + d4
    /**
     * Mixes the float's bit-pattern hash with d2, then scales by d3; Int overflow wraps silently,
     * so large products can come out negative.
     */
    fun hashFloat(d1: Float, d2: Int, d3: Int): Int = (d1.hashCode() + d2) * d3
    /**
     * computeUInt32SizeNoTag gives the varint byte count of b1, from 1 to 5, with any negative b1
     * counting as 5; for b1 = 300 that is 2, and the other three values are added to it.
     */
    fun hashInts(b1: Int, b2: Int, b3: Int, b4: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(b1) + b2 + b3 + b4
    /**
     * Long.hashCode folds the high and low 32 bits together; for b3 = 5, b1 = 1 and b2 = 31 the
     * result is (5 + 1) * 31 = 186.
     */
    @JvmStatic
    fun hashLong(b1: Int, b2: Int, b3: Long): Int = (b3.hashCode() + b1) * b2
    /**
     * A Boolean hashes to 1231 when true and 1237 when false, so true with b1 = 0 and b2 = 31
     * gives 38161.
     */
    fun hashBoolean(b1: Int, b2: Int, b3: Boolean): Int = (b3.hashCode() + b1) * b2
    /**
     * Mutates the caller's builder and returns all of its text, not just the appended part: with
     * sb holding "x=", d = 5 and str = ";" the result is "x=5;".
     */
    fun appendLongAndString(d: Long, str: String, sb: StringBuilder): String {
        sb.append(d)
        sb.append(str)
        return sb.toString()
    }

    /**
     * Starts a fresh builder from str, so no caller builder is touched; the Fragment is rendered
     * through its toString.
     */
    fun concatWith(str: String, value: Fragment, str2: String): String {
        val sb = StringBuilder(str)
        sb.append(value)
        sb.append(str2)
        return sb.toString()
    }

    fun appendFloatChar(sb: StringBuilder, float: Float, c: Char): String {
        sb.append(float)
        sb.append(c)
        return sb.toString()
    }

    fun appendObjectAndString(sb: StringBuilder, propertyError: AppError, str: String): String {
        sb.append(propertyError)
        sb.append(str)
        return sb.toString()
    }

    /**
     * Appends in argument order and returns the whole builder text; appendFourStrings does the
     * same without returning.
     */
    fun buildFourStrings(sb: StringBuilder, str: String, str2: String, str3: String, str4: String): String {
        sb.append(str)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
        return sb.toString()
    }

    fun appendListAndString(sb: StringBuilder, list: List<*>, str: String): String {
        sb.append(list)
        sb.append(str)
        return sb.toString()
    }

    fun appendBooleanChar(sb: StringBuilder, boolean: Boolean, c: Char): String {
        sb.append(boolean)
        sb.append(c)
        return sb.toString()
    }

    // [expression] describes the formatting call and is not used otherwise.
    fun formatWithLocale(args: Array<Any?>, i: Int, l: Locale, str: String, expression: String): String =
        String.format(l, str, *Arrays.copyOf(args, i))

    fun createReflectMethod(cls: Class<*>, str: String, str2: String, i: Int, factory: ReflectionFactory): PropertyReference1Impl {
        val reference = PropertyReference1Impl(cls, str, str2, i)
        factory.javaClass
        return reference
    }

    /**
     * Checks run from first to last; if one call throws, the values after it are never checked.
     */
    fun checkFiveValues(i: Int, i2: Int, i3: Int, i4: Int, i5: Int) {
        ValueChecks.check(i)
        ValueChecks.check(i2)
        ValueChecks.check(i3)
        ValueChecks.check(i4)
        ValueChecks.check(i5)
    }

    /**
     * Records i as the remembered value in the current slot, then schedules setter to run on the
     * current node with i2.
     */
    fun <T> writeIntAndValue(i: Int, composer: Composer, i2: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(i)
        composer.apply(i2, setter)
    }

    /**
     * The lambda runs with i as its last argument before a replaceable group keyed by i2 is
     * opened.
     */
    fun <T> invokeAndRelease(i: Int, lambda: (SkippableUpdater<T>, Composer, Int) -> Unit, scope: SkippableUpdater<T>, composer: Composer, i2: Int) {
        lambda.invoke(scope, composer, i)
        composer.startReplaceableGroup(i2)
    }

    @JvmStatic
    fun appendLongText(d: Long, str: String, sb: StringBuilder) {
        // The long goes through ColorTokens.describe instead of being appended as a number;
        // nothing is returned, so callers read sb afterwards.
        sb.append(ColorTokens.describe(d))
        sb.append(str)
    }

    @JvmStatic
    fun putBooleanFromBundle(bundle: Bundle, str: String, hashMap: HashMap<String, Boolean>, str2: String) {
        // Bundle.getBoolean yields false for a missing key, so an absent str still writes false
        // under str2, replacing any earlier entry.
        hashMap.put(str2, bundle.getBoolean(str))
    }

    fun appendFourStrings(sb: StringBuilder, str: String, str2: String, str3: String, str4: String) {
        sb.append(str)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
    }

    // Any present element fails the cast.
    fun failIfPresent(element: CoroutineContext.Element?) {
        if (element != null) {
            throw ClassCastException()
        }
    }

    /**
     * Closes four groups in call order, the first argument closing the innermost; each flag must
     * match how its group was opened, true for a node and false for a replaceable group.
     */
    fun writeFourBooleans(composer: Composer, bool: Boolean, bool2: Boolean, bool3: Boolean, bool4: Boolean) {
        composer.end(bool)
        composer.end(bool2)
        composer.end(bool3)
        composer.end(bool4)
    }

    /**
     * Only 1 and 2 are accepted: 1 gives "EVENT", 2 gives "META", and any other code throws
     * NullPointerException.
     */
    fun eventTypeName(i: Int): String =
        if (i != 1) { if (i != 2) throw NullPointerException(); "META" } else "EVENT"

    /**
     * Same code scheme as eventTypeName: 1 maps to 0, 2 to 1, anything else throws.
     */
    fun selectShortFlag(i: Int): Short =
        if (i != 1) { if (i != 2) throw NullPointerException(); 1 } else 0

    /**
     * Codes start at 1; 0, negatives and values past 5 return the four-letter text "null", not a
     * null reference.
     */
    fun measurePassName(i: Int): String =
        when (i) {
            1 -> "Measuring"
            2 -> "LookaheadMeasuring"
            3 -> "LayingOut"
            4 -> "LookaheadLayingOut"
            5 -> "Idle"
            else -> "null"
        }

    /**
     * Codes 1 to 5; any other value gives the text "null".
     */
    fun loadSourceName(i: Int): String =
        when (i) {
            1 -> "LOCAL"
            2 -> "REMOTE"
            3 -> "DATA_DISK_CACHE"
            4 -> "RESOURCE_DISK_CACHE"
            5 -> "MEMORY_CACHE"
            else -> "null"
        }

    /**
     * Ten codes, 1 to 10; any other value gives the text "null".
     */
    fun jsonTokenName(i: Int): String =
        when (i) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }

    /**
     * Codes 1 to 6; any other value gives the text "null".
     */
    fun stageName(i: Int): String =
        when (i) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }
    // A group ends as a node when isNode is true, else as a replaceable group.
    private fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

    // Members under the names their callers use; each stands for one above.
    @JvmStatic fun check(value: Any?) { if (value != null) throw ClassCastException() }
    /**
     * Argument order differs from hashLong: hash and factor come first, the long last.
     */
    @JvmStatic fun combineHash(hash: Int, factor: Int, value: Long): Int = hashLong(hash, factor, value)
    /**
     * For value 3, hash 4 and factor 31 the result is (3 + 4) * 31 = 217.
     */
    @JvmStatic fun combineIntHash(value: Int, hash: Int, factor: Int): Int = (value + hash) * factor
    @JvmStatic fun hashCombine(value: Int, hash: Int, factor: Int): Int = combineIntHash(value, hash, factor)
    @JvmStatic fun appendAndBuild(d: Long, str: String, sb: StringBuilder): String = appendLongAndString(d, str, sb)
    @JvmStatic fun appendColor(d: Long, str: String, sb: StringBuilder) = appendLongText(d, str, sb)
    @JvmStatic fun appendAndClose(sb: StringBuilder, float: Float, c: Char): String = appendFloatChar(sb, float, c)
    /**
     * Appends the Int as decimal digits, then c, and returns the whole builder text.
     */
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, i: Int, c: Char): String = sb.append(i).append(c).toString()
    /**
     * This and the next four functions forward to putBooleanFromBundle with the arguments
     * unchanged.
     */
    @JvmStatic fun copyBoolean(bundle: Bundle, str: String, hashMap: HashMap<String, Boolean>, str2: String) = putBooleanFromBundle(bundle, str, hashMap, str2)
    @JvmStatic fun putBoolean(bundle: Bundle, str: String, hashMap: HashMap<String, Boolean>, str2: String) = putBooleanFromBundle(bundle, str, hashMap, str2)
    @JvmStatic fun copyFromBundle(bundle: Bundle, str: String, hashMap: HashMap<String, Boolean>, str2: String) = putBooleanFromBundle(bundle, str, hashMap, str2)
    @JvmStatic fun copyArgument(bundle: Bundle, str: String, hashMap: HashMap<String, Boolean>, str2: String) = putBooleanFromBundle(bundle, str, hashMap, str2)
    @JvmStatic fun putBooleanArgument(bundle: Bundle, str: String, hashMap: HashMap<String, Boolean>, str2: String) = putBooleanFromBundle(bundle, str, hashMap, str2)
    /**
     * Uses the default locale, unlike formatWithLocale; Arrays.copyOf keeps the first i arguments
     * and pads with nulls when i exceeds the array length.
     */
    @JvmStatic fun format(args: Array<Any?>, i: Int, str: String, expression: String): String = String.format(str, *Arrays.copyOf(args, i))
    @JvmStatic fun formatMilli(mil: Int): String = Validators.formatMilli(mil)
    /**
     * Only value is wrapped, while error and name are ignored; the next two functions behave the
     * same.
     */
    fun toFailure(error: AppError, name: String, value: AppError): Failure = Failure(value)
    fun createFailure(error: AppError, name: String, value: AppError): Failure = Failure(value)
    fun failureOf(error: AppError, name: String, value: AppError): Failure = Failure(value)
}
