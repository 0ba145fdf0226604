/*
 * Wraps a target and an integer selector so that one callable type can stand in for many small
 * closures: invoke() casts target to the type that the selected branch expects and runs that
 * branch. If kind and target type do not match, the call fails with ClassCastException when it
 * runs. Return values differ by branch: an ApiResult success for the station lookup, a ViewModel
 * for the payment-method screens and Unit for navigation. Branch 0 reads and writes
 * minDistanceCache on the shared station cache state, so repeated calls at the same location reuse
 * the earlier choice.
 */
package app.ui.actions

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import app.navigation.TermsContainerFragmentArgs
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockPaymentMethodFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidUnlockViewModel
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelPaymentMethodFragmentView
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePaymentMethodFragmentView
import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import com.welnevo.xmartplace.domain_data.CombinedTerm
import com.welnevo.xmartplace.new_architecture.features.register.presentation.TermsContainerFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestDoneFragment
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.stations.StationPoint
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import partners.PartnerServiceBlock
import app.partner.vip.PartnerServiceHolder
import app.trampoline.ApiResult as ResultData
import app.trampoline.ApiResult.Success as ResultSuccess
import app.ui2.SessionManager2
import app.promo.flow.StationCacheState as StateCacheStateHolder
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroWiZinkFragment
import extensions.Extensions.findNavControllerOrNull

/**
 * Runs one of several small actions, selected by [kind], against [target].
 *
 * @param kind The kind of action to run.
 * @param target The object the action works on.
 */
public final class LambdaDispatcher(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    public override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val stateCache = target as StateCacheStateHolder
            // Null stations are dropped, so the list holds zero, one or two entries; with none, no
            // nearest station is found and both halves of the result are null.
            val listOf = listOfNotNull(stateCache.firstStation as StationPoint?, stateCache.secondStation as StationPoint?)
            val appContext: Context = XmartApp.context
            val location = SessionManager2.getInstance().lastLocation
            // The cached nearest station is only valid for the location it was computed at
            if (location != stateCache.minDistanceCache?.location) {
                stateCache.minDistanceCache = null
            }
            if (stateCache.minDistanceCache == null) {
                // This is a linear minimum by distance: distances 5 and 3 select the second
                // station. On a tie the earlier station stays, because only a strictly smaller
                // distance replaces it.
                val next = listOf.iterator().let { iterator ->
                    if (!iterator.hasNext()) {
                        null
                    } else {
                        var next = iterator.next()
                        if (iterator.hasNext()) {
                            var minDistance = next.distance
                            do {
                                val candidate = iterator.next()
                                val candidateDistance = candidate.distance
                                if (minDistance > candidateDistance) {
                                    next = candidate
                                    minDistance = candidateDistance
                                }
                            } while (iterator.hasNext())
                        }
                        next
                    }
                }
                // Without a known location nothing is cached, so this call reports no nearest
                // station and the next call scans again.
                if (location != null && next != null) {
                    stateCache.minDistanceCache = StationMinDistanceCache(location, next)
                }
            }
            ResultSuccess(
                Pair<StationPoint?, StationPoint?>(
                    stateCache.minDistanceCache?.station,
                    listOf.firstOrNull { it != stateCache.minDistanceCache?.station }
                )
            )
        }
        3 -> (target as TermsContainerFragment).run {
            // The fragment result key depends on whether the navigation argument types include the
            // listed term; either way the listener receives true under the same data key before
            // the screen is popped.
            if (TermsContainerFragmentArgs.fromBundle(requireArguments()).type.contains(CombinedTerm.CEPSAGOW_TERMS)) {
                setFragmentResult("rk_terms_privacy_policy", bundleOf("data_key_terms_check" to true))
            } else {
                setFragmentResult("rk_terms_use_conditions", bundleOf("data_key_terms_check" to true))
            }
            findNavController().popBackStack()
            Unit
        }
        // Scoping the view model to the parent fragment shares it with the parent and the parent's
        // other children; a fragment without a parent throws instead of returning null.
        4 -> (target as RefuelPaymentMethodFragmentView).parentFragment?.let { fragment ->
            ViewModelProvider(fragment).get(EvteRoViewModel::class.java)
        } ?: throw Exception("No Parent Fragment")
        8 -> (target as RechargePaymentMethodFragmentView).parentFragment?.let { fragment ->
            ViewModelProvider(fragment).get(RechargePointViewModel::class.java)
        } ?: throw Exception("No Parent Fragment")
        // Runs the block built from the holder as a coroutine, blocks the calling thread until it
        // completes and casts its result to ApiResult.
        10 -> runBlocking(EmptyCoroutineContext, PartnerServiceBlock(target as PartnerServiceHolder, null)) as ResultData
        11 -> throw NullPointerException()
        20 -> {
            (target as RfidRequestDoneFragment).findNavController().navigate(R.id.home, null, null)
            Unit
        }
        22 -> {
            ((target as RfidUnlockPaymentMethodFragment).parentFragment?.let { fragment ->
                ViewModelProvider(fragment).get(RfidUnlockViewModel::class.java)
            } ?: throw Exception("No Parent Fragment"))
        }
        27 -> {
            ((target as TaldeTroCollaboratorDetailFragment).onAction as () -> Any?).invoke()
            Unit
        }
        28 -> {
            // Does nothing when no navigation controller can be found for the fragment.
            findNavControllerOrNull(target as TaldeTroWiZinkFragment)?.popBackStack()
            Unit
        }
        // The body of the else (the loyalty QR close) waits in LambdaDispatcher.2.kt with the other
        // branches that nothing in the build creates.
        else -> Unit
    }
}
