/*
 * Parcelable error response with a code, a summary and an optional list of ErrorV2 items.
 * writeToParcel writes the code, the summary, a presence flag, then a count and each serialized
 * item. Creator.createFromParcel reads the same sequence back, so any change on one side must be
 * mirrored on the other.
 */
package com.welnevo.xmartplace.api.responsemodels.base

import android.os.Parcel
import android.os.Parcelable
import com.welnevo.xmartplace.api.models.error.ErrorV2

open class ErrorResponseV2Parcel(
        private val code: String?,
        private val summary: String?,
        private val errors: List<ErrorV2>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponseV2Parcel> = Creator()
    }

    /**
     * Marked final, so subclasses of this open class cannot override it.
     */
    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(summary)
        // A leading 0/1 flag marks whether the list is present
        if (errors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader knows how many to read. For example,
            // two errors write 1, 2, item, item.
            out.writeInt(errors.size)
            errors.forEach {
                out.writeSerializable(it)
            }
        }
    }

    class Creator : Parcelable.Creator<ErrorResponseV2Parcel> {

        override fun createFromParcel(parcel: Parcel): ErrorResponseV2Parcel {
            val code = parcel.readString()
            val summary = parcel.readString()

            val errors: ArrayList<ErrorV2>? =
                    if (parcel.readInt() == 0)
                        null
                    else {
                        val n = parcel.readInt()
                        // Preallocates capacity n and reads exactly n serialized items.
                        ArrayList<ErrorV2>(n).also {
                            for (i in 0 until n) {
                                it.add(parcel.readSerializable() as ErrorV2)
                            }
                        }
                    }
            // Always builds the base class, so a subclass instance comes back as a plain
            // ErrorResponseV2Parcel.
            return ErrorResponseV2Parcel(code, summary, errors)
        }

        override fun newArray(size: Int): Array<ErrorResponseV2Parcel?> {
            return arrayOfNulls(size)
        }
    }
}
