/*
 * Reacts to a pump choice by storing the position and pump on the fragment and clearing any chosen
 * nozzle. For a real pump it fills the nozzle list with that pump's nozzles. For a null pump it
 * shows the empty fuel placeholder instead. A pump flagged as not authorizable also opens the
 * information screen in busy-supply mode.
 */
package app.refuel

import app.dialog.hideView
import app.dialog.showView
import app.ui.binding.RefuelStationBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.configpista.PumpM
import com.welnevo.xmartplace.api.models.configpista.NozzleM
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment
import app.ui2.NavigationHelper.findNavController

/**
 * Handler for pump selection.
 * When a pump is selected, configures the nozzle selector adapter with the pump's nozzles
 * and updates the visual state of the selected pump.
 */
class PumpSelectionHandler(
    private val fragment: RefuelStationFragment
) : Function2<Int, PumpM?, Any> {

    override fun invoke(pos: Int, pumpM: PumpM?): Any {
        fragment.selectedPosition = pos
        fragment.pump = pumpM

        if (pumpM != null) {
            // Only an explicit false navigates; a null flag is treated like true. The rest of the
            // nozzle setup still runs after the navigation call.
            if (pumpM.isAuthorizable == false) {
                findNavController(fragment)
                    .navigate(ToInformationAction(InformationFragment.Modes.BusySupply))
            }
            // A new pump makes the old nozzle invalid, so it is cleared before the nozzle label is
            // refreshed.
            fragment.nozzle = null
            fragment.updateNozzleLabel()

            (fragment.pump?.nozzles as ArrayList<NozzleM>?)?.forEach { it.country = fragment.station?.stationAddress?.countryCode ?: "ES" }
            (fragment.binding as RefuelStationBinding).rvNozzles.setAdapter(
                FuelSelectorAdapter(
                    fragment.pump!!.nozzles,
                    RefuelCallback(fragment, 2)
                )
            )

            (fragment.binding as RefuelStationBinding).tvPump.setText("${fragment.pump!!.id}")
            (fragment.binding as RefuelStationBinding).tvPump.setTextColor(fragment.requireContext().getColor(R.color.colorTextField5))
            // The fuel block replaces the empty placeholder here, and the null branch does the
            // reverse.
            hideView((fragment.binding as RefuelStationBinding).tvCombustibleEmpty)
            showView((fragment.binding as RefuelStationBinding).llCombustible)
        } else {
            (fragment.binding as RefuelStationBinding).tvPump.setText(fragment.getString(R.string.siguiente_paso1))
            hideView((fragment.binding as RefuelStationBinding).llCombustible)
            showView((fragment.binding as RefuelStationBinding).tvCombustibleEmpty)
        }
        return Unit
    }
}
