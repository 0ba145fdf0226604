/*
 * Parcels a SpeedChargeType, a speed string and two boolean flags, writing the enum by its
 * constant name and each boolean as 1 or 0.
 */
package com.welnevo.xmartplace.new_architecture.features.map.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.welnevo.xmartplace.new_architecture.features.map.domain.model.SpeedChargeType

data class SpeedFilterUiModel (val type: SpeedChargeType, val speed: String, var isSelected: Boolean, var isEnabled: Boolean): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because the name is stored, renaming or removing an enum constant makes valueOf throw
        // IllegalArgumentException when an older parcel is read.
        parcel.writeString(type.name)
        parcel.writeString(speed)
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeInt(if(isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SpeedFilterUiModel> {
        override fun createFromParcel(parcel: Parcel): SpeedFilterUiModel {
            // Arguments are read left to right in the same order they were written.
            return SpeedFilterUiModel(SpeedChargeType.valueOf(parcel.readString()!!),
                parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SpeedFilterUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
