/*
 * Keys a cache entry by a string plus string extras. Equality and hashing come from those two
 * fields (key hash times 31 plus extras hash), so it can key hash maps and travel in a Parcel.
 */
package image.cache

import android.os.Parcel
import android.os.Parcelable
import location.LocationParcelCreator

public class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val result = if (other is CacheKey) {
            val key = key
            val otherKey = other.key
            if (key == otherKey) {
                val extras = extras
                val otherExtras = other.extras
                return extras == otherExtras
            }
            false
        } else {
            false
        }
        return result
    }

    public override fun hashCode(): Int {
        var hashCode = key.hashCode()
        hashCode *= 31
        return hashCode + extras.hashCode()
    }

    public override fun toString(): String {
        return "Key(key=" + "$key, extras=$extras)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @Deprecated(message = "Deprecated in Java")
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = LocationParcelCreator(5) as Parcelable.Creator<CacheKey>
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // The count precedes the pairs so a reader knows how many key and value strings follow, in
        // the map's iteration order. An empty map writes only 0.
        parcel.writeInt(extras.size)
        extras.entries.forEach { entry ->
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
    }

    public override fun describeContents(): Int {
        return 0
    }
}
