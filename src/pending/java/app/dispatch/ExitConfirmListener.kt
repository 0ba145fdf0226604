package app.dispatch

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.i0_2
import app.databinding.FragmentGalneBexBinding
import app.dialog2.ButtonDialogFragment
import app.files.BlobFlag
import app.files.FileSwapTask
import app.files.SwapSchedule
import app.nearby.RouteItemComparator
import app.payment.CarrefourCardAction
import app.payment.CarrefourCardDialog
import app.payment.PellaRiaCallback
import app.util.CommonUtils
import app.dialog.ContextUtils
import app.util.TimeUtils
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment
import X.g0_2
import X.h0_2
import X.h_2
import Z.b1_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.ui2.g4_2
import app.nav.core.K_2

/**
 * Single-argument callback that picks its behaviour by [caseId] and works on the
 * captured [primary] and [secondary] values.
 */
class ExitConfirmListener constructor(val caseId: Int, val primary: Any?, val secondary: Any?) : (Any?) -> Any?
{
    /**
     * This constructor always uses case 22, with h0_2.a as the secondary value.
     */
    constructor(primary: Function2<*, *, *>): this(22, primary, h0_2.a)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p1: Any?): Any?
    {
        // Any caseId not listed below, including negative values, runs the last branch.
        when (caseId)
        {
            5 ->
            {
                val route = p1 as RouteM
                val status = route.status
                val fragment = primary as GalneBexFragment
                // A status of -1 only clears the search text and leaves the lists untouched. A
                // status of 0 shows the empty state. Any other status replaces the results.
                if (status != -1)
                {
                    if (status != 0)
                    {
                        fragment.currentRoute = route
                        val searchRoute = secondary as RouteM
                        if (searchRoute.isChargerSearch)
                        {
                            fragment.chargers = ArrayList()
                            val list = searchRoute.chargers
                            // Sorting works in place on the list of the search route itself, and
                            // is skipped when there are fewer than two items.
                            if (list.size > 1)
                            {
                                list.sortWith(RouteItemComparator(fragment, 0))
                            }
                            // chargers and allChargers are separate lists with the same items, so
                            // changing one does not change the other.
                            fragment.chargers.addAll(searchRoute.chargers)
                            fragment.allChargers = ArrayList()
                            fragment.allChargers.addAll(searchRoute.chargers)
                        }
                        else
                        {
                            fragment.stations = ArrayList()
                            val list = searchRoute.stations
                            if (list.size > 1)
                            {
                                list.sortWith(RouteItemComparator(fragment, 1))
                            }
                            fragment.stations.addAll(searchRoute.stations)
                            // stations and allStations are separate lists with the same items.
                            fragment.allStations = ArrayList()
                            fragment.allStations.addAll(searchRoute.stations)
                        }
                        fragment.hasNoResults = false
                        fragment.showNoResults(false)
                        val layout = (fragment.binding as FragmentGalneBexBinding).llLista
                        CommonUtils.show(layout)
                    }
                    else
                    {
                        fragment.hasNoResults = true
                        fragment.showNoResults(true)
                        val layout = (fragment.binding as FragmentGalneBexBinding).llLista
                        CommonUtils.show(layout)
                    }
                }
                else
                {
                    fragment.hasNoResults = true
                    val text = (fragment.binding as FragmentGalneBexBinding).searchInput.text
                    text?.clear()
                }

                return Unit
            }
            8 ->
            {
                val structure = p1 as FileSwapTask
                val schedule = secondary as SwapSchedule

                // The interval adapts by 10% per run. A set blobBlock stretches it, capped at
                // maxInterval, and otherwise it shrinks, floored at minInterval. For example, 1000
                // becomes 1100 or 900 before clamping.
                if ((primary as BlobFlag).blobBlock)
                {
                    structure.getById(false)
                    val v1 = TimeUtils.roundToLong(schedule.interval * 1.1)
                    schedule.interval = Math.min(schedule.maxInterval, v1)
                }
                else
                {
                    structure.getById(true)
                    val v1 = TimeUtils.roundToLong(schedule.interval * 0.9)
                    schedule.interval = Math.max(schedule.minInterval, v1)
                }

                return Unit
            }
            10 ->
            {
                val navController: K_2? = ContextUtils.findNavController(primary as AddIngenicoCardFragment)
                // The dialog is dismissed even when no navigation controller is found.
                navController?.r()
                (secondary as ButtonDialogFragment).dismiss()
                return Unit
            }
            14 ->
            {
                val cardId = p1 as String
                val fragment = primary as PellaRiaMainFragment
                val id = fragment.paymentSession.id
                // With no payment session id, no dialog is shown and the card id is ignored.
                if (id != null)
                {
                    val activity = fragment.requireActivity()
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val composeView = secondary as ComposeView
                    CarrefourCardDialog.show(activity, viewLifecycleOwner, i0_2.i(composeView), g4_2.a(composeView),
                        CarrefourCardAction(fragment, cardId, id, 1), PellaRiaCallback(fragment, 0),
                        PellaRiaCallback(fragment, 1))
                }

                return Unit
            }
            22 ->
            {
                val v = p1 as h_2
                val value = v.e.value
                val velocity = (secondary as g0_2).b.invoke(v.f)
                (primary as (Any?, Any?) -> Any?).invoke(value, velocity)
                return Unit
            }
            else ->
            {
                // The pending amount is read and reset to 0 before the callback runs. A nested
                // call made from the callback therefore sees 0 and does not deliver the same
                // amount twice.
                val scrollState = primary as b1_2
                val pending = scrollState.e
                scrollState.e = 0.0F
                (secondary as (Float) -> Any?).invoke(pending)
                return Unit
            }
        }
    }
}
