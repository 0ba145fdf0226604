package service

import app.ui.binding.RfidRequestCardBinding2
import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.new_architecture.features.support.data.SupportApiService
import app.flow.emitter.PfmHolder
import databinding.BindingTask

/**
 * Holder whose role depends on [kind]; [delegate] is the object it works on. Kind 0 is the partner
 * (VIP district) data source over its API; kind 8 is the card request form's phone-field listener;
 * kinds 1 and 2 are the support form's data source (over its API) and its use case (over the
 * repository, SupportViewModel's SupportUseCase).
 */
class ServiceHolder(@JvmField val delegate: Any?, @JvmField val kind: Int) : BindingTask {

    constructor(partnerApiService: PartnerApiService) : this(partnerApiService, 0)

    constructor(supportApiService: SupportApiService) : this(supportApiService, 1)

    constructor(supportRepository: PfmHolder) : this(supportRepository, 2)

    /** Kind 0: the partner API the flows call. */
    val service: PartnerApiService get() = delegate as PartnerApiService

    /** Kind 8: the phone field's text goes back into the view model's city. */
    override fun run() {
        val binding = delegate as RfidRequestCardBinding2
        val text = GowTextField.getTextValue(binding.phoneField)
        binding.viewModel?.city?.setValue(text)
    }
}
