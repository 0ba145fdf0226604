package app.common

import app.ui.binding.RefuelStationBinding
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment

/**
 * A flag change posted to run after the current event; kind picks the target. Kind 4 (the refuel
 * screen's full-tank switch): a full tank ignores the typed amount, so the amount field is enabled
 * only while the switch is off.
 */
class FlagRunnable(private val target: Any, private val flag: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> ((target as RefuelStationFragment).binding as RefuelStationBinding).etImporte.isEnabled = !flag
        }
    }
}
