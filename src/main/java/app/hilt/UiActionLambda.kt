/*
 * Runs one of several screen actions, chosen by an integer kind, on a target object that is cast
 * to the type that kind expects. The branches log an analytics event before working on a fragment,
 * move through a fragment's navigation controller, build a warning text, or release a latch. The
 * target and kind are fixed at construction, so every call to invoke repeats the same action. A
 * target of the wrong type makes the cast throw ClassCastException. Most branches return Unit, but
 * kind 14 returns a String.
 */
package app.hilt

import app.callback.ApiCallback
import app.charger.GalneBexCallback
import app.dialog.hideView
import app.dialog2.UserRouteDialog
import app.dispatch.ExitConfirmListener
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import app.ui.binding.ElectricChargeQRReaderBinding
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import kotlin.jvm.internal.Lambda
import screens.QrReaderView
import utils.StringUtils
import writer.ApiClient
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.pairing.PairingFragment
import com.welnevo.xmartplace.ui.screen.recargavehiculo.StoppedRechargeFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.errorgetterms.GetTermsErrorFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.TermsLegalsNewFragment
import app.recharge.ToRfidDisableCardAction
import androidx.navigation.fragment.NavHostFragment
import java.util.concurrent.CountDownLatch

/**
 * Extending Lambda with arity 0 and implementing Function0 lets an instance be passed wherever a
 * no-argument Kotlin function is expected.
 */
class UiActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val e1 = target
        return when (kind) {
            7 -> {
                val model = EventModel()
                model.category = "recarga"
                model.action = "clic boton"
                model.label = "introduce el numero de serie_continuar"
                val fragment = e1 as ElectricChargeQRReaderFragment
                fragment.setupEventAnalytics(model, fragment.getScreenModel())
                // With an empty serial field no request is sent and no loading is shown, but the
                // analytics event above has already been logged.
                if ((fragment.binding as ElectricChargeQRReaderBinding).serialNumberInput.text.toString().length > 0) {
                    val chargerId = StringUtils.normalize((fragment.binding as ElectricChargeQRReaderBinding).serialNumberInput.text.toString())
                    val presenter = fragment.qrHelper
                    (presenter.view as QrReaderView?)?.showLoading()
                    val callback = ApiCallback(presenter, true, 4)
                    ApiClient.chargePointService.getChargePointByChargerId(chargerId).enqueue(callback as retrofit2.Callback<com.welnevo.xmartplace.api.responsemodels.detailchargestation.ResponseDetalleChargeStation>)
                }
                Unit
            }
            15 -> {
                val fragment = e1 as GalneBexFragment
                val route = RouteM()
                val currentRoute = fragment.currentRoute
                // Fragment state is copied only when present. A null current route, origin or
                // destination leaves the RouteM defaults in place, and the elvis operators keep
                // the default names when the texts are null.
                if (currentRoute != null) {
                    route.id = currentRoute.id
                }
                val origin = fragment.originLatLng
                if (origin != null) {
                    route.startLat = origin.latitude
                    route.startLon = origin.longitude
                }
                route.startName = fragment.originText ?: route.startName
                val destination = fragment.destinationLatLng
                if (destination != null) {
                    route.endLat = destination.latitude
                    route.endLon = destination.longitude
                }
                route.endName = fragment.destinationText ?: route.endName
                // A diesel route keeps its stations, a charging route its charge points; only the
                // chosen list is copied, each into a new ArrayList, so later edits to the
                // fragment's list do not change the route.
                if (!fragment.rechargeMode) {
                    route.isDiesel = true
                    route.stations = ArrayList()
                    route.stations.addAll(fragment.dieselRouteItems)
                } else {
                    route.isDiesel = false
                    route.chargePoints = ArrayList()
                    route.chargePoints.addAll(fragment.rechargeRouteItems)
                }
                val routeCallback = GalneBexCallback(fragment, 0)
                val listener = ExitConfirmListener(5, fragment, route)
                val dialog = UserRouteDialog(route, routeCallback, listener)
                // The list layout is hidden before the dialog opens. The dialog is added to the
                // parent fragment manager under the tag tu_ruta, which lets that manager find it
                // by tag.
                val layout = fragment.binding.llLista
                layout.hideView()
                dialog.show(fragment.parentFragmentManager, "tu_ruta")
                Unit
            }
            1 -> {
                val model = EventModel()
                model.category = "recarga"
                model.action = "clic boton"
                model.label = "fallo en emparejamiento_reiniciar la recarga"
                val fragment = e1 as PairingFragment
                // The pairing-error screen model is built inline here, while kind 7 takes its
                // screen model from the fragment.
                fragment.setupEventAnalytics(
                    model,
                    ScreenModel(
                        "si", "gow/recarga_electrica/error_de_emparejamiento", "fragment",
                        "recarga electrica - error de emparejamiento", "recarga electrica",
                        "error de emparejamiento"
                    )
                )
                // navigateUp pops to the previous destination. Its Boolean result is dropped and
                // Unit is returned.
                NavHostFragment.findNavController(fragment).navigateUp()
                Unit
            }
            10 -> {
                // The target destination and its arguments come from the ToRfidDisableCardAction
                // directions object.
                NavHostFragment.findNavController(e1 as StoppedRechargeFragment).navigate(ToRfidDisableCardAction())
                Unit
            }
            13 -> {
                NavHostFragment.findNavController(e1 as GetTermsErrorFragment).navigateUp()
                Unit
            }
            16 -> {
                NavHostFragment.findNavController(e1 as TermsLegalsNewFragment).navigateUp()
                Unit
            }
            14 -> {
                "\"" + (e1 as Map.Entry<*, *>) + "\" is an invalid attribute, and was ignored."
            }
            23 -> {
                (e1 as CountDownLatch).countDown()
                Unit
            }
            else -> {
                // The other kinds wait in UiActionLambda.2.kt until a caller of their kind comes in.
                Unit
            }
        }
    }
}
