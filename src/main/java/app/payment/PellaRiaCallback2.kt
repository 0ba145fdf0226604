/*
 * Callback on a PellaRiaViewModel whose kind picks the job: 0 takes a cards-alliances response, 1
 * takes an API error, and any other kind builds PellaRiaParams from the view model's current
 * values.
 */
package app.payment

import app.cashier.PellaRiaParams
import app.cashier.UnitConsumer
import app.dradanix.nav.ActionRunner
import app.error.ApiError
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardsAlliances
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel

class PellaRiaCallback2(
    private val viewModel: PellaRiaViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                arg as ResponseGetCardsAlliances
                val card = arg.relatedCard
                // pendingInput gets the related card's idCard only when a card exists and its
                // description equals the fixed label. A missing card, another label or a null
                // idCard all give an empty string.
                val cardCode = if (card != null && card.description == "CARREFOUR") card.idCard ?: "" else ""
                viewModel.pendingInput.value = cardCode
                return Unit
            }
            1 -> {
                arg as ApiError
                // An error clears any pending card code.
                viewModel.pendingInput.value = ""
                return Unit
            }
            else -> {
                arg as List<*>
                this.viewModel.run {
                    val selectedCard = selectedCardId.value
                    val selectedCards = selectedCardIdLive.value?.filter { it.isChecked }
                    // Null live values pass through as null, except the card code, which falls
                    // back to an empty string.
                    return PellaRiaParams(
                        paymentMethod = selectedCard,
                        selectedAlliances = selectedCards,
                        selectedVoucher = cardsLive.value,
                        useSaldow = unlinkResultLive.value,
                        isLoyalty = hasLoyalty,
                        carrefourCardId = pendingInput.value ?: ""
                    ).also {
                        // Params are persisted only while isLoading is true, with null counting as
                        // false. They are returned either way.
                        if (isLoading.value == true) {
                            @Suppress("UNCHECKED_CAST")
                            persistPellaRiaParamsUseCase.execute(
                                ActionRunner(it, 5),
                                UnitConsumer.UNIT_CONSUMER as (Any?) -> Unit,
                                UnitConsumer.VOID_CONSUMER as (Any?) -> Unit
                            )
                        }
                    }
                }
            }
        }
    }
}
