/*
 * Runs the click handlers for the rating screen buttons, chosen by index. Indexes 0 and 1 first
 * log an analytics event whose category and screen model depend on whether the fragment is a fuel
 * station. They then navigate: 0 goes to becomeToGowFragment, and 1 sends the rating or goes home.
 * Every other index asks the hosting activity for input through ValoracionCallbacks.
 */
package app.charge.assessment

import util.EventModelFactory
import app.network.requestInput
import com.welnevo.xmartplace.R
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.ui.screen.valoracion.ValoracionFragment

class ValoracionClickActions(
    @JvmField val fragment: ValoracionFragment,
    @JvmField val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        val fragment = fragment
        when (index) {
            0 ->  {
                // Fuel stations log under repostaje with refuelScreenModel, and all others log
                // under recarga with rechargeScreenModel.
                if (fragment.isFuelStation) {
                    val model = EventModelFactory.create(null, null, null, 15, "repostaje")
                    model.contentType = "clic card"
                    model.itemId = "repostaje finalizado total: " + fragment.invoice + fragment.getString(R.string.rating_associate_card)
                    fragment.setupEventAnalytics(model, fragment.refuelScreenModel())
                } else {
                    val model = EventModelFactory.create(null, null, null, 15, "recarga")
                    model.contentType = "clic card"
                    model.itemId = "\u00a1gracias! total: " + fragment.invoice + "_asociar tarjeta"
                    fragment.setupEventAnalytics(model, fragment.rechargeScreenModel())
                }
                // Navigation comes after the event is logged in both branches.
                fragment.findNavController().navigate(R.id.becomeToGowFragment, null, null)
            }
            1 ->  {
                if (fragment.isFuelStation) {
                    val model = EventModelFactory.create(null, null, null, 15, "repostaje")
                    model.contentType = "clic boton"
                    model.itemId = "finalizar"
                    fragment.setupEventAnalytics(model, fragment.refuelScreenModel())
                } else {
                    val model = EventModelFactory.create(null, null, null, 15, "recarga")
                    model.contentType = "clic boton"
                    model.itemId = "finalizar"
                    fragment.setupEventAnalytics(model, fragment.rechargeScreenModel())
                }
                // With a non-null ratingId the rating is sent. The elvis branch goes home whenever
                // the let yields null, which includes ratingId being null.
                fragment.ratingId?.let {  fragment.sendRating() } ?: fragment.navigateHome()
            }
            else ->  {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                fragment.requireActivity().requestInput(ValoracionCallbacks(fragment, 0))
            }
        }
    }
}
