/*
 * Response holding a response string and an optional Error, made Parcelable so it can be passed in
 * a Bundle or Intent. writeToParcel and Creator must handle the fields in the same order.
 */
package com.welnevo.xmartplace.api.responsemodels.base

import android.os.Parcel
import android.os.Parcelable
import com.welnevo.xmartplace.api.models.error.Error

class BaseResponseII(
        private val response: String,
        private val error: Error?
) : BaseResponseInterface, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseResponseII> = Creator()
    }

    override fun getResponse(): String {
        return response
    }

    fun getError(): Error? {
        return error
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(response)
        // writeSerializable writes the Error through Java serialization and accepts null.
        out.writeSerializable(error)
    }

    class Creator : Parcelable.Creator<BaseResponseII> {

        override fun createFromParcel(parcel: Parcel): BaseResponseII {
            // Reads the string and then the Serializable, matching the write order. The !! throws
            // if the string read back is null.
            return BaseResponseII(parcel.readString()!!, parcel.readSerializable() as Error?)
        }

        override fun newArray(size: Int): Array<BaseResponseII?> {
            return arrayOfNulls(size)
        }
    }
}
