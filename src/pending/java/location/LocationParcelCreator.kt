/*
 * Rebuilds location-related objects and small holder types from a Parcel, choosing the decoding by
 * the kind number given at construction. For every kind except 5, createFromParcel takes an end
 * position from validateObjectHeader and reads one int header per field. It dispatches on the low
 * 16 bits of that header to a ParcelReader helper, passes unmatched headers to skipUnknownField,
 * and then calls ensureAtEnd before building the result from the collected values. Kind 5 instead
 * reads a string, a count and that many key/value string pairs in a fixed order. newArray uses the
 * same kind numbers to allocate a typed array, so the two when blocks must be kept in step.
 */
package location

import android.app.PendingIntent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import android.widget.RemoteViews
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import image.cache.CacheKey
import geofence.GeofenceEntry
import app.network.ParcelReader.createByteArray
import app.network.ParcelReader.createIntArray
import app.network.ParcelReader.createParcelable
import app.network.ParcelReader.createString
import app.network.ParcelReader.createStringArray
import app.network.ParcelReader.createTypedArray
import app.network.ParcelReader.createTypedList
import app.network.ParcelReader.ensureAtEnd
import app.network.ParcelReader.readBoolean
import app.network.ParcelReader.readFloat
import app.network.ParcelReader.readInt
import app.network.ParcelReader.readLong
import app.network.ParcelReader.skipUnknownField
import app.network.ParcelReader.validateObjectHeader
import locationstatus.LocationUpdateRecord

/**
 * One instance serves a single kind for its whole life. Kinds 0 through 10 each select a type, and
 * every other value, negative ones included, falls to the CurrentLocationRequest branch in both
 * methods.
 */
class LocationParcelCreator(
    val kind: Int
) : Parcelable.Creator<Any> {

    /**
     * Fields are read in whatever order the parcel holds them, and a field seen twice keeps the
     * value read last. A field that never appears leaves its pre-loop default, which is what
     * reaches the constructor.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {

            // ===== kind 0 -> BytesHolder (0x02 -> bytes) =====
            0 -> {
                // The returned end bounds the field loop. Since only dataPosition ends the loop,
                // every branch, skipUnknownField included, must move the position past its field.
                val end = validateObjectHeader(parcel)
                var value: ByteArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Int.toChar keeps the low 16 bits, so a header of 0x00080002 compares equal
                    // to 0x02 here, while the whole header is still passed to createByteArray.
                    if (header.toChar() == 0x02.toChar()) {
                        value = createByteArray(header, parcel)
                    } else {
                        skipUnknownField(header, parcel)
                    }
                }
                // ensureAtEnd gets the same end once the loop stops, after the last field read has
                // moved the position.
                ensureAtEnd(end, parcel)

                return BytesHolder(value)
            }

            // ===== kind 1 -> BytesHolderAlt (same as 0) =====
            1 -> {
                // Same layout as kind 0, field 0x02 as bytes; only the holder class built differs.
                val end = validateObjectHeader(parcel)
                var value: ByteArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() == 0x02.toChar()) {
                        value = createByteArray(header, parcel)
                    } else {
                        skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)

                return BytesHolderAlt(value)
            }

            // ===== kind 2 -> BytesHolderFlagged (0x01 -> bytes) =====
            2 -> {
                // Here the bytes sit under field 0x01, not 0x02. A parcel laid out for kind 0 or 1
                // therefore yields a null value with this kind, because its 0x02 field is skipped.
                val end = validateObjectHeader(parcel)
                var bytesPrimary: ByteArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> bytesPrimary = createByteArray(header, parcel)
                        else -> skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)

                return BytesHolderFlagged(bytesPrimary)
            }

            // ===== kind 3 -> PendingIntentHolder (0x01 -> pendingIntent) =====
            3 -> {
                val end = validateObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // The result of createParcelable is cast back with as, so a value of
                        // another type throws ClassCastException here.
                        0x01.toChar() -> pendingIntent = createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        else -> skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)

                return PendingIntentHolder(pendingIntent)
            }

            // ===== kind 4 -> ParcelableCallbackInfo (0x01 -> strings array, 0x02 -> ints array, 0x03 -> remote views, 0x04 -> bytes) =====
            4 -> {
                val end = validateObjectHeader(parcel)
                var strings: Array<String>? = null
                var ints: IntArray? = null
                var views: RemoteViews? = null
                var bytes: ByteArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> strings = createStringArray(header, parcel)
                        0x02.toChar() -> ints = createIntArray(header, parcel)
                        0x03.toChar() -> views = createParcelable(parcel, header, RemoteViews.CREATOR) as RemoteViews?
                        0x04.toChar() -> bytes = createByteArray(header, parcel)
                        else -> skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)

                // All four fields are optional: the object is built empty and then given each
                // property, so an absent field stays null.
                val result = ParcelableCallbackInfo()
                result.strings = strings
                result.ints = ints
                result.views = views
                result.bytes = bytes
                return result
            }

            // ===== kind 5 -> CacheKey (string + map) =====
            5 -> {
                // Kind 5 has no object header or field numbers and depends on the writer emitting
                // exactly a string, an int count and count key/value string pairs, in that order.
                // A null string makes !! throw NullPointerException, and a negative count makes
                // the LinkedHashMap constructor throw IllegalArgumentException.
                val value1 = parcel.readString()!!
                val size = parcel.readInt()
                val map = LinkedHashMap<String, String>(size)
                var i = 0
                while (i < size) {
                    val k = parcel.readString()!!
                    val v = parcel.readString()!!
                    // A repeated key overwrites the earlier value, so pairs (a,1),(a,2) with size
                    // 2 give one entry, a=2, kept in insertion order.
                    map[k] = v
                    i++
                }
                return CacheKey(value1, map)
            }

            // ===== kind 6 -> GeofencingRequest (0x01 -> list, 0x02 -> int, 0x03 -> str1, 0x04 -> str2) =====
            6 -> {
                val end = validateObjectHeader(parcel)
                var numeric = 0
                var str1 = ""
                var list: ArrayList<GeofenceEntry>? = null
                var str2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> list = createTypedList(parcel, header, GeofenceEntry.CREATOR)
                        0x02.toChar() -> numeric = readInt(header, parcel)
                        0x03.toChar() -> str1 = createString(header, parcel)
                        0x04.toChar() -> str2 = createString(header, parcel)
                        else -> skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)
                // The constructor order differs from the field numbers: the 0x02 int comes first,
                // then the 0x03 and 0x04 strings, then the 0x01 list, which stays null when
                // absent.
                return GeofencingRequest(numeric, str1, str2, list)
            }

            // ===== kind 7 -> LocationAvailability (0x01 -> int2, 0x02 -> int3, 0x03 -> long, 0x04 -> int, 0x05 -> array, 0x06 -> boolean) =====
            7 -> {
                val end = validateObjectHeader(parcel)
                var numeric1 = 1000
                var numeric2 = 1
                var numeric3 = 1
                var longBits: Long = 0
                var array: Array<LocationUpdateRecord>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Field 0x04 fills the first constructor argument, while 0x01 and 0x02 fill
                    // the second and third; absent ones keep 1000, 1 and 1. The 0x06 boolean is
                    // read only to move past it.
                    when (header.toChar()) {
                        0x01.toChar() -> numeric2 = readInt(header, parcel)
                        0x02.toChar() -> numeric3 = readInt(header, parcel)
                        0x03.toChar() -> longBits = readLong(header, parcel)
                        0x04.toChar() -> numeric1 = readInt(header, parcel)
                        0x05.toChar() -> array = createTypedArray(parcel, header, LocationUpdateRecord.CREATOR) as Array<LocationUpdateRecord>?
                        0x06.toChar() -> readBoolean(header, parcel)  // boolean, not used
                        else -> skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)
                return LocationAvailability(numeric1, numeric2, numeric3, longBits, array)
            }

            // ===== kind 8 -> LocationRequest =====
            8 -> {
                val end = validateObjectHeader(parcel)
                // Constructor arguments follow the field order 0x01 to 0x09, and each default is
                // what that argument receives when its field is missing. For example, a parcel
                // holding only 0x02 yields interval1 from the parcel, with expiration and
                // maxUpdates at their type maxima.
                var numeric = 102
                var interval1: Long = 3_600_000
                var interval2: Long = 600_000
                var fastestOnly = false
                var expiration: Long = Long.MAX_VALUE
                var maxUpdates = Int.MAX_VALUE
                var minDisplacement = 0.0f
                var maxWaitTime: Long = 0
                var waitForAccurate = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> numeric = readInt(header, parcel)
                        0x02.toChar() -> interval1 = readLong(header, parcel)
                        0x03.toChar() -> interval2 = readLong(header, parcel)
                        0x04.toChar() -> fastestOnly = readBoolean(header, parcel)
                        0x05.toChar() -> expiration = readLong(header, parcel)
                        0x06.toChar() -> maxUpdates = readInt(header, parcel)
                        0x07.toChar() -> minDisplacement = readFloat(header, parcel)
                        0x08.toChar() -> maxWaitTime = readLong(header, parcel)
                        0x09.toChar() -> waitForAccurate = readBoolean(header, parcel)
                        else -> skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)
                return LocationRequest(numeric, interval1, interval2, fastestOnly, expiration, maxUpdates, minDisplacement, maxWaitTime, waitForAccurate)
            }

            // ===== kind 9 -> LocationResult (0x01 -> list) =====
            9 -> {
                val end = validateObjectHeader(parcel)
                // The list starts as LocationResult.e rather than null, so a parcel without field
                // 0x01 passes that value on.
                var list: List<Location>? = LocationResult.e
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> list = createTypedList(parcel, header, Location.CREATOR)
                        else -> skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)
                return LocationResult(list)
            }

            // ===== kind 10 -> LocationUpdateRecord (0x01 -> int1, 0x02 -> int2, 0x03 -> long1, 0x04 -> long2) =====
            10 -> {
                // Fields 0x01 to 0x04 map to int1, int2, long1 and long2, which is also the
                // constructor order. Both longs default to -1 and both ints to 1.
                val end = validateObjectHeader(parcel)
                var long1: Long = -1
                var int2 = 1
                var int1 = 1
                var long2: Long = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> int1 = readInt(header, parcel)
                        0x02.toChar() -> int2 = readInt(header, parcel)
                        0x03.toChar() -> long1 = readLong(header, parcel)
                        0x04.toChar() -> long2 = readLong(header, parcel)
                        else -> skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)
                return LocationUpdateRecord(int1, int2, long1, long2)
            }

            // ===== else -> CurrentLocationRequest (0x01 -> long1, 0x02 -> int, 0x03 -> int, 0x04 -> long2, 0x05 -> bool, 0x06 -> work source) =====
            else -> {
                val end = validateObjectHeader(parcel)
                var numeric1 = 102
                var numeric2 = Long.MAX_VALUE
                var maxDuration = Long.MAX_VALUE
                var numeric3 = 0
                var bool = false
                // The default is a new WorkSource, created on every call even when field 0x06
                // later replaces it.
                var source: WorkSource? = WorkSource()
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> numeric2 = readLong(header, parcel)
                        0x02.toChar() -> numeric3 = readInt(header, parcel)
                        0x03.toChar() -> numeric1 = readInt(header, parcel)
                        0x04.toChar() -> maxDuration = readLong(header, parcel)
                        0x05.toChar() -> bool = readBoolean(header, parcel)
                        0x06.toChar() -> source = createParcelable(parcel, header, WorkSource.CREATOR) as WorkSource?
                        else -> skipUnknownField(header, parcel)
                    }
                }
                ensureAtEnd(end, parcel)
                // numeric1, declared first with default 102, is filled from 0x03 and travels
                // third, after the 0x01 long and the 0x02 int.
                return CurrentLocationRequest(numeric2, numeric3, numeric1, maxDuration, bool, source)
            }
        }
    }

    /**
     * Each array's runtime element type is the class for this kind, then cast unchecked to
     * Array<Any?>. The cast succeeds because any object array is an Object[], but storing an
     * element of another class throws ArrayStoreException, and a negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<BytesHolder>(size) as Array<Any?>
            1 -> arrayOfNulls<BytesHolderAlt>(size) as Array<Any?>
            2 -> arrayOfNulls<BytesHolderFlagged>(size) as Array<Any?>
            3 -> arrayOfNulls<PendingIntentHolder>(size) as Array<Any?>
            4 -> arrayOfNulls<ParcelableCallbackInfo>(size) as Array<Any?>
            5 -> arrayOfNulls<CacheKey>(size) as Array<Any?>
            6 -> arrayOfNulls<GeofencingRequest>(size) as Array<Any?>
            7 -> arrayOfNulls<LocationAvailability>(size) as Array<Any?>
            8 -> arrayOfNulls<LocationRequest>(size) as Array<Any?>
            9 -> arrayOfNulls<LocationResult>(size) as Array<Any?>
            10 -> arrayOfNulls<LocationUpdateRecord>(size) as Array<Any?>
            else -> arrayOfNulls<CurrentLocationRequest>(size) as Array<Any?>
        }
    }
}
