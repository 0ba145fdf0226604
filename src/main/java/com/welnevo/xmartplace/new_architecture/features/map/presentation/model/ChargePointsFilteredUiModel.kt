/*
 * Bundles a list of station recharge points with an optional ChargePointFilterUiModel into a
 * Parcel. Points go through Java serialization one by one. The filter is nested after a presence
 * flag by delegating to its own writeToParcel and createFromParcel.
 */
package com.welnevo.xmartplace.new_architecture.features.map.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM

data class ChargePointsFilteredUiModel(val chargePoints: List<StationRechargePointM>, val chargePointFilter: ChargePointFilterUiModel?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The point count comes first so createFromParcel knows how many serialized objects to
        // read.
        parcel.writeInt(chargePoints.size)
        chargePoints.forEach {
            parcel.writeSerializable(it)
        }
        // The flag 0 or 1 lets the reader tell a null filter apart from an encoded one.
        if (chargePointFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chargePointFilter.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargePointsFilteredUiModel> {
        override fun createFromParcel(parcel: Parcel): ChargePointsFilteredUiModel {
            val chargePointTmp = mutableListOf<StationRechargePointM>()
            val sizeChargePoint = parcel.readInt()
            for (element in 0 until sizeChargePoint) {
                // The cast throws ClassCastException if the serialized object is not a
                // StationRechargePointM.
                chargePointTmp.add(parcel.readSerializable() as StationRechargePointM)
            }
            // The nested read starts at the current parcel position, so the filter bytes must
            // directly follow the last point.
            val chargePointFilterTmp = if (parcel.readInt() == 0) null else ChargePointFilterUiModel.createFromParcel(parcel)

            return ChargePointsFilteredUiModel(chargePointTmp, chargePointFilterTmp)
        }

        override fun newArray(size: Int): Array<ChargePointsFilteredUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
