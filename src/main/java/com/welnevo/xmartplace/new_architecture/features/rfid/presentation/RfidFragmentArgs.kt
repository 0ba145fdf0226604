package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi

/** Arguments of RfidDisableCardFragment: the card uid that the status screen's action passes. */
class RfidDisableCardFragmentArgs(val cardId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RfidDisableCardFragmentArgs(bundle.getString("rfidCardUid"))
    }
}

/** Arguments of RfidFulfilledRequestFragment: the shipment of the fulfilled card request. */
class RfidFulfilledRequestFragmentArgs(val shipmentData: RfidCardUi.ShipmentDataUi) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = RfidFulfilledRequestFragmentArgs(
            requireNotNull(bundle.getParcelable<RfidCardUi.ShipmentDataUi>("shipmentData")) {
                "Required argument \"shipmentData\" is missing"
            }
        )
    }
}

/** Arguments of RfidHelpFragment: the customer number to call about the card, if any. */
class RfidHelpFragmentArgs(val customerNumber: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RfidHelpFragmentArgs(bundle.getString("customerNumber"))
    }
}
