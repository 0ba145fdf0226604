/*
 * Parcels a name string, a code string and two boolean flags in that fixed order, storing each
 * boolean as the int 1 or 0.
 */
package com.welnevo.xmartplace.new_architecture.features.map.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PlugFilterUiModel(val name: String, val code: String, var isSelected: Boolean, var isEnabled: Boolean): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeInt(if(isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PlugFilterUiModel> {
        override fun createFromParcel(parcel: Parcel): PlugFilterUiModel {
            // Arguments are evaluated left to right, so reads match the write order; !! throws if
            // a null string was written.
            return PlugFilterUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PlugFilterUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
