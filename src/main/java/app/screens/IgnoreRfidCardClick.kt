/*
 * A card-click callback that does nothing with the tapped card.
 */
package app.screens

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi

object IgnoreRfidCardClick : Function1<RfidCardUi, Unit> {
    override fun invoke(it: RfidCardUi) {  }
}
