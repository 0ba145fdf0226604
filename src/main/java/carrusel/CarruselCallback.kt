package carrusel

import app.taldetro.ProcessStatus
import com.welnevo.xmartplace.ui.screen.shared.CarruselViewModel

/**
 * Result callbacks of CarruselViewModel.loadDistrictLead: kind 1 takes the district lead, kind 0 the
 * error. Either one records the request's end in the view model's state.
 */
class CarruselCallback(private val viewModel: CarruselViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val status = if (kind == 1) ProcessStatus.SUCCESS else ProcessStatus.ERROR
        viewModel.state?.let { flow -> flow.value?.let { flow.value = it.copy(getVPDistrictLeadUseCase = status) } }
        if (kind == 1) viewModel.liveData.postValue(result)
    }
}
