/*
 * A selection callback that passes the chosen string to the view model's applyFilter. Mode 0 tags
 * it as a plug filter; any other mode tags it as speed.
 */
package app.map.filter

import app.chargepoint2.StationFilter
import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment

class ChargeFilterSelectAction(private val fragment: ChargeFilterFragment, private val mode: Int) : (String) -> Unit {
    override fun invoke(str: String) {
        when (mode) {
            0 -> {
                // fragment.viewModel is read on every call, not captured once.
                fragment.viewModel.applyFilter(str, StationFilter.PLUG)
            }
            else -> {
                fragment.viewModel.applyFilter(str, StationFilter.SPEED)
            }
        }
    }
}
