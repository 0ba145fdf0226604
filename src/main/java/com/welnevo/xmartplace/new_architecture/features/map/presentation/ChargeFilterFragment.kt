package com.welnevo.xmartplace.new_architecture.features.map.presentation

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.chargepoint2.ChargeFilterState
import app.chargepoint2.FilterEvent
import app.chargespeed.FilterAdapter
import app.dialog.FunctionDispatcher
import app.map.filter.ChargeFilterArgs
import app.map.filter.ChargeFilterButtonsContent
import app.map.filter.ChargeFilterFragmentBase
import app.map.filter.ChargeFilterSelectAction
import app.network.observeEvents
import app.network.observeState
import app.ui.binding.TickSeekBinding
import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.ChargePointFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.PlugFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.SpeedFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel

/**
 * The map's charge point filter (in no file: written from its base, its buttons, actions, adapters
 * and FunctionDispatcher kinds 2 and 3): the plugs and the speeds to pick, a clean and an apply
 * button. Applying asks the backend for the charge points that match and goes back to the map
 * with them.
 */
class ChargeFilterFragment : ChargeFilterFragmentBase<TickSeekBinding>() {

    val viewModel: ChargeFilterViewModel by viewModels()

    /** The filter the map opened this screen with (null the first time). */
    val args: ChargeFilterArgs get() = ChargeFilterArgs.fromBundle(requireArguments())

    val plugAdapter = FilterAdapter(ChargeFilterSelectAction(this, 0))
    val speedAdapter = FilterAdapter(ChargeFilterSelectAction(this, 1), 0)

    override fun getViewBinding() = TickSeekBinding.inflate(layoutInflater)

    override fun init() {
        binding.headerBinding.btnActionBack.setOnClickListener { findNavController().navigateUp() }
        binding.firstRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.firstRecycler.adapter = plugAdapter
        binding.secondRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.secondRecycler.adapter = speedAdapter
        binding.composeView.setContent { ChargeFilterButtonsContent(this, 0)() }
        binding.secondComposeView.setContent { ChargeFilterButtonsContent(this, 1)() }
        observeState(viewModel, ::onStateChanged)
        observeEvents(viewModel, ::onEventFired)
    }

    private fun onStateChanged(state: ChargeFilterState) {
        FunctionDispatcher(1, this, javaClass, "onStateChanged", "onStateChanged(Lapp/chargepoint2/ChargeFilterState;)V", 0, 2).invoke(state)
    }

    private fun onEventFired(event: FilterEvent) {
        FunctionDispatcher(1, this, javaClass, "onEventFired", "onEventFired(Lapp/chargepoint2/FilterEvent;)V", 0, 3).invoke(event)
    }

    /** The user's position (when known), the radius and the plugs and speeds as shown, selected or not. */
    @Suppress("UNCHECKED_CAST")
    fun buildFilterUiModel() = ChargePointFilterUiModel(
        SessionManager2.getInstance().lastLocation?.lat?.toDouble(),
        SessionManager2.getInstance().lastLocation?.lon?.toDouble(),
        viewModel.state.value.rad,
        plugAdapter.currentList as List<PlugFilterUiModel>,
        speedAdapter.currentList as List<SpeedFilterUiModel>
    )

    companion object {
        @JvmStatic
        fun createScreenModel() = ScreenModel("", "gow/filtros", "fragment", "filtros", "filtros", "", "", "", "", "")
    }
}
