package app.flow.emitter

import com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.IxleLiaApiService
import com.welnevo.xmartplace.new_architecture.features.transaction.data.TransactionApiService
import com.welnevo.xmartplace.api.requestmodels.codes.PromotionalCodeRequest
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.domain.model.IxleLiaDomainModel
import app.promotions.PromotionalCodeSubmitFlow
import kotlinx.coroutines.flow.Flow
import result.ApiResultOf
import app.ui.binding.AbstractLoyaltyFormBinding
import app.ui.binding.LoyaltyFormBindingImpl
import app.ui.binding.RfidRequestCardRecipientBinding
import app.ui.binding.RfidRequestCardRecipientBindingBase
import com.welnevo.xmartplace.ui.components.GowTextField
import databinding.BindingTask
import android.view.View
import androidx.viewbinding.ViewBinding
import service.ServiceHolder
// Shared implementation whose behaviour is selected by [variant].
class PfmHolder : BindingTask {

    /**
     * Selects which interface implementation is active; each override casts runtimePocketHolder to
     * the type its variant stored, so a mismatched variant throws ClassCastException.
     */
    var variant: Int
    val runtimePocketHolder: Any?

    constructor(target: Any?, variant: Int) {
        this.variant = variant
        runtimePocketHolder = target
    }

    /**
     * Nesting a PfmHolder gives variant 2; the byte-tagged overload below gives 11 for the same
     * argument type.
     */
    constructor(ixleLiaDataSourceImpl: PfmHolder) {
        variant = 2
        runtimePocketHolder = ixleLiaDataSourceImpl
    }

    constructor(repository: PfmHolder, tag: Byte) {
        variant = 11
        runtimePocketHolder = repository
    }

    constructor(transactionApiService: TransactionApiService) {
        variant = 14
        runtimePocketHolder = transactionApiService
    }

    constructor(payMethodsApiService: IxleLiaApiService) {
        variant = 4
        runtimePocketHolder = payMethodsApiService
    }

    /** The object this holder works on, as the partner use cases read their repository's data source. */
    val instance: Any? get() = runtimePocketHolder

    /** Variant 0 (the partner repository): the data source it calls. */
    val partnerSource: ServiceHolder get() = runtimePocketHolder as ServiceHolder

    /** Variant 4 (the promotional-code data source): the API it calls. */
    val service: IxleLiaApiService get() = runtimePocketHolder as IxleLiaApiService

    /**
     * Variant 11 (the use case) hands the request to its repository, variant 2 (the repository) to
     * its data source, which sends it.
     */
    operator fun invoke(request: PromotionalCodeRequest): Flow<ApiResultOf<IxleLiaDomainModel?>> =
        if (variant == 11) (runtimePocketHolder as PfmHolder)(request)
        else PromotionalCodeSubmitFlow(runtimePocketHolder as PfmHolder, request)()

    override fun onChange() {
        when (variant) {
            7 -> {
                // Variant 7 pushes the form's text into the view model; any other variant is
                // treated as the RFID recipient binding.
                val binding: AbstractLoyaltyFormBinding = runtimePocketHolder as LoyaltyFormBindingImpl
                val text = GowTextField.getText(binding.phoneField)
                val model = binding.viewModel
                if (model != null) {
                    val inputText = model.countryCodeLiveData
                    inputText?.setValue(text)
                }
            }
            else -> {
                val binding: RfidRequestCardRecipientBindingBase = runtimePocketHolder as RfidRequestCardRecipientBinding
                val text = GowTextField.getText(binding.thirdField)
                val model = binding.viewModel
                if (model != null) {
                    val recipientText = model.firstName
                    recipientText?.setValue(text)
                }
            }
        }
    }

    companion object {
        /** The collaborators list's header row (counter_section_header): it binds only its root. */
        @JvmStatic
        fun bind(view: View): ViewBinding = ViewBinding { view }
    }
}
