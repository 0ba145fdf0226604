/*
 * Carries two optional coordinates, an optional integer radius and two lists of filter options
 * across an Android Parcel. writeToParcel and CREATOR.createFromParcel mirror each other field by
 * field: lat, lon and rad each go out as a presence flag and then a value. Each list then goes out
 * as a count followed by its elements, which are written by the element type's writeToParcel and
 * rebuilt by that type's CREATOR. Any change to order or encoding on one side must be matched on
 * the other, or every later read shifts.
 */
package com.welnevo.xmartplace.new_architecture.features.map.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ChargePointFilterUiModel(var lat: Double?, var lon: Double?, var rad: Int?, var plugType: List<PlugFilterUiModel>, var speedFilter: List<SpeedFilterUiModel>): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val lat = this.lat
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }

        val lon = this.lon
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }

        val rad = this.rad
        if (rad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rad)
        }

        // The count prefix tells the reader how many elements follow, so an empty list writes only
        // a single 0.
        parcel.writeInt(plugType.size)
        plugType.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(speedFilter.size)
        speedFilter.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargePointFilterUiModel> {
        override fun createFromParcel(parcel: Parcel): ChargePointFilterUiModel {
            // Reads must follow the write order exactly; for example, lat null and lon 2.5 are
            // written as ints 0, 1 and then double 2.5, which reads back as latTmp null and lonTmp
            // 2.5.
            val latTmp: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val lonTmp: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val radTmp: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val plugFilterTmp = mutableListOf<PlugFilterUiModel>()
            val sizePlugFilter = parcel.readInt()
            // The loop variable is unused and the loop only runs sizePlugFilter times, so a count
            // of 0 yields an empty list.
            for (element in 0 until sizePlugFilter) {
                plugFilterTmp.add(PlugFilterUiModel.createFromParcel(parcel))
            }
            val speedFilterTmp = mutableListOf<SpeedFilterUiModel>()
            // This count is only meaningful because every plug element above consumed exactly what
            // its writer produced.
            val sizeSpeedFilter = parcel.readInt()
            for (element in 0 until sizeSpeedFilter) {
                speedFilterTmp.add(SpeedFilterUiModel.createFromParcel(parcel))
            }
            return ChargePointFilterUiModel(latTmp, lonTmp, radTmp, plugFilterTmp, speedFilterTmp)
        }

        override fun newArray(size: Int): Array<ChargePointFilterUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
