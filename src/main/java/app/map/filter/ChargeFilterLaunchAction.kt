/*
 * A no-argument click action that starts a coroutine in the fragment's view-model scope. Mode 0
 * emits the plug section; any other mode emits the speed section.
 */
package app.map.filter

import androidx.lifecycle.viewModelScope
import app.chargepoint2.emitPlugSection
import app.chargepoint2.emitSpeedSection
import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment
import kotlinx.coroutines.launch

class ChargeFilterLaunchAction(private val fragment: ChargeFilterFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = fragment.viewModel
                // invoke returns at once, and the coroutine is cancelled when the ViewModel is
                // cleared.
                viewModel.viewModelScope.launch { emitPlugSection(viewModel) }
            }
            else -> {
                val viewModel2 = fragment.viewModel
                viewModel2.viewModelScope.launch { emitSpeedSection(viewModel2) }
            }
        }
    }
}
