package app.charge.assessment

import util.EventModelFactory
import app.network.launchWithActivity
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.ui.screen.valoracion.ValoracionFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Click handlers for the rating screen buttons; the index chooses the action.
 */
class ValoracionClickActions(
    @JvmField val fragment: ValoracionFragment,
    @JvmField val index: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val fragment = fragment
        when (index) {
            // Analytics are logged before navigating, with the event category chosen by whether
            // the screen is for refuelling or recharging.
            0 ->  {
                if (fragment.isFuelStation) {
                    val model = EventModelFactory.create(null, null, null, 15, "repostaje")
                    model.setContentType("clic card")
                    model.setItemId("repostaje finalizado total: " + fragment.invoice + fragment.getString(2132019543))
                    fragment.setupEventAnalytics(model, fragment.refuelScreenModel())
                } else {
                    val model = EventModelFactory.create(null, null, null, 15, "recarga")
                    model.setContentType("clic card")
                    model.setItemId("\u00a1gracias! total: " + fragment.invoice + "_asociar tarjeta")
                    fragment.setupEventAnalytics(model, fragment.rechargeScreenModel())
                }
                // Navigation happens in both branches, so only the logged event differs between
                // station types.
                findNavController(fragment).navigate(2131362248, null, null)
            }
            1 ->  {
                if (fragment.isFuelStation) {
                    val model = EventModelFactory.create(null, null, null, 15, "repostaje")
                    model.setContentType("clic boton")
                    model.setItemId("finalizar")
                    fragment.setupEventAnalytics(model, fragment.refuelScreenModel())
                } else {
                    val model = EventModelFactory.create(null, null, null, 15, "recarga")
                    model.setContentType("clic boton")
                    model.setItemId("finalizar")
                    fragment.setupEventAnalytics(model, fragment.rechargeScreenModel())
                }
                // With a rating id present the rating is sent; without one the user goes straight
                // home.
                fragment.ratingId?.let {  fragment.sendRating() } ?: fragment.navigateHome()
            }
            else ->  {
                // Every index other than 0 or 1 launches a callback against the hosting activity;
                // requireActivity throws if the fragment is detached.
                launchWithActivity(fragment.requireActivity(), ValoracionCallbacks(fragment, 0))
            }
        }
    }
}
