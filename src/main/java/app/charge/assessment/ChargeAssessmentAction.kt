/*
 * Holds a no-argument action bound to a ChargeAssessmentFragment, where flagId picks what happens
 * on invoke. Flag 0 logs a card analytics event and opens the payment methods screen. Flag 1 logs
 * a finish event, may submit the rating, and goes home. Any other flag calls requestInput on the
 * hosting activity with a ChargeAssessmentCallback of id 1. That callback stores the value it
 * receives as concatenatedPAN, which flag 1 later sends with the rating.
 */
package app.charge.assessment

import androidx.navigation.fragment.findNavController
import app.network.requestInput
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.valoracion.ChargeAssessmentFragment
import app.zentador.FuelType

class ChargeAssessmentAction (private val fragment: ChargeAssessmentFragment, private val flagId: Int) : Function0<Unit> {
    override fun invoke() {

        when (flagId) {
            0 -> {
                val model = EventModel("repostaje")
                model.action = "clic card"
                // The label embeds the fragment's current invoice through its string form.
                model.label = "¡gracias! total: ${fragment.invoice}_asociar tarjeta"
                fragment.setupEventAnalytics(model, ChargeAssessmentFragment.createScreenModel())

                fragment.findNavController().navigate(R.id.action_chargeValuationFragment_to_myPaymentMethodFragment, null, null)
            }
            1 -> {
                // Recarga
                val model = EventModel("recarga")
                model.action = "clic boton"
                model.label = "finalizar"
                fragment.setupEventAnalytics(model, ChargeAssessmentFragment.createScreenModel())

                // The let block runs only when stationId is non-null; when it is null, the elvis
                // branch goes home instead.
                fragment.stationId?.let {
                    // The float rating is truncated, so 3.5 stars becomes 3.
                    val ratingValue = fragment.binding.ratingBar.getRating().toInt()

                    // The rating event is logged for every truncated value except -1, zero
                    // included.
                    if (ratingValue != -1) {
                        val ratingModel = EventModel("recarga")
                        ratingModel.action = "clic valoracion"
                        ratingModel.label = "valora tu experiencia_dejar un comentario"
                        fragment.setupEventAnalytics(ratingModel, ChargeAssessmentFragment.createScreenModel())
                    }

                    val stationId = fragment.stationId
                    // The rating is submitted only when both the station id and the user id are
                    // present.
                    if (stationId != null && fragment.user.id != null) {
                        fragment.addCommentViewModel.submitRating(
                            stationId,
                            ratingValue,
                            fragment.concatenatedPAN,
                            FuelType.ELECTRIC
                        )
                    }

                    fragment.navigateToHome()
                } ?: fragment.navigateToHome()

                fragment.navigateToHome()
            }

            else -> {
                fragment.requireActivity().requestInput(ChargeAssessmentCallback(fragment, 1))
            }
        }

    }
}
