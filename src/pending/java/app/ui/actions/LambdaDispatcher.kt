package app.ui.actions

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import blocks.FeatureFetchBlock
import databinding.CardLayoutBinding
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.stations.StationPoint
import com.welnevo.xmartplace.domain_data.CombinedTerm
import com.welnevo.xmartplace.new_architecture.features.register.presentation.TermsContainerFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActiveAgainFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidAddPaymentMethodFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockPaymentMethodFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidUnlockViewModel
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.PaymentMethods
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelPaymentMethodFragmentView
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePaymentMethodFragmentView
import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment
import crashreport.NdkCrashReportHandler
import fetching.FeatureFetcher
import fragmentresult.sendFragmentResult
import geometry.ScrollOffsetValue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import layout.DensityHolder
import layout.DensityImpl
import listeners.PaymentMethodAddedListener
import partners.PartnerServiceBlock
import app.partner.vip.PartnerServiceHolder
import app.scan.PaymentMethodResultHolder
import result.ResultData
import app.trampoline.ApiResult.Success as ResultSuccess
import app.rfid.ActionRfidActiveAgainToDetail
import app.rfid.AddCardNavAction
import runtime.CompositionHost
import runtime.CompositionSlot
import scroll.ScrollStateHolder
import app.ui2.SessionManager2
import sheet.BottomSheetStateHolder
import app.promo.flow.StationCacheState as StateCacheStateHolder
import toggle.ToggleStateHolder2
import viewmodels.ScopedViewModelProvider

/**
 * Runs one of several small actions, selected by [kind], against [target].
 *
 * @param kind The kind of action to run.
 * @param target The object the action works on.
 */
public final class LambdaDispatcher(
    val kind: Int,
    val target: Any?
) : () -> Any? {
    /**
     * This constructor selects kind 11, whose invocation always throws NullPointerException; the
     * slot argument is ignored.
     */
    public constructor(host: CompositionHost, slot: CompositionSlot) : this(11, host)

    /**
     * Every branch casts target to the type it expects, so a target of the wrong type for its kind
     * throws ClassCastException.
     */
    public override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val stateCache = target as StateCacheStateHolder
            // Null stations are dropped, so the list holds zero, one or two entries.
            val listOf = listOfNotNull(stateCache.firstStation as StationPoint?, stateCache.secondStation as StationPoint?)
            val appContext: Context = XmartApp.context
            val location = SessionManager2.getInstance().location
            // The cached nearest station is only valid for the location it was computed at
            if (location != stateCache.minDistanceCache?.location) {
                stateCache.minDistanceCache = null
            }
            // Runs on the first call and after a location change; a cached result for the same
            // location skips the search.
            if (stateCache.minDistanceCache == null) {
                // Picks the station with the smallest distance; on a tie the earlier one stays,
                // since only a strictly smaller distance replaces it. An empty list gives null.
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
                // Nothing is cached without a location, so every call made while the location is
                // null searches again.
                if (location != null && next != null) {
                    stateCache.minDistanceCache = StationMinDistanceCache(location, next)
                }
            }
            // First is the cached nearest station (null if none was cached); second is the first
            // listed station that differs from it, or with nothing cached, simply the first
            // station.
            ResultSuccess(
                Pair<StationPoint?, StationPoint?>(
                    stateCache.minDistanceCache?.station,
                    listOf.firstOrNull { it != stateCache.minDistanceCache?.station }
                )
            )
        }
        3 -> (target as TermsContainerFragment).run {
            // The result key depends on the terms type, and both keys carry the same true flag;
            // the screen is then popped.
            if (args.value.type.contains(CombinedTerm.CEPSAGOW_TERMS)) {
                sendFragmentResult(
                    bundleOf("data_key_terms_check" to true),
                    this,
                    "rk_terms_privacy_policy"
                )
            } else {
                sendFragmentResult(
                    bundleOf("data_key_terms_check" to true),
                    this,
                    "rk_terms_use_conditions"
                )
            }
            findNavController().q()
            Unit
        }
        // The view model is scoped to the parent fragment so it is shared with it; with no parent
        // this throws.
        4 -> (target as RefuelPaymentMethodFragmentView).parentFragment?.let { fragment ->
            ScopedViewModelProvider(fragment).get(EvteRoViewModel::class.java)
        } ?: throw Exception("No Parent Fragment")
        // Blocks the calling thread until the fetch completes.
        5 -> runBlocking(EmptyCoroutineContext, FeatureFetchBlock(target as FeatureFetcher, null)) as ResultData
        // Passes 125 dp through the density the sheet holds, for example 250 px at density 2.
        6 -> (target as BottomSheetStateHolder).density?.dpToPx(125) ?: throw IllegalArgumentException(
            "SheetState did not have a density attached. Are you using SheetState with BottomSheetScaffold or ModalBottomSheet component?"
        )
        7 -> {
            ((target as CardLayoutBinding).container as ConstraintLayout).performClick()
            Unit
        }
        8 -> (target as RechargePaymentMethodFragmentView).parentFragment?.let { fragment ->
            ScopedViewModelProvider(fragment).get(RechargePointViewModel::class.java)
        } ?: throw Exception("No Parent Fragment")
        9 -> {
            val scrollStateHolder = target as ScrollStateHolder
            val offsetState = scrollStateHolder.offsetState
            // An offset is converted only when it is neither unspecified nor empty; otherwise the
            // result is null.
            if ((offsetState.value as ScrollOffsetValue).packedValue != ScrollOffsetValue.UNSPECIFIED &&
                !ScrollOffsetValue.isEmpty((offsetState.value as ScrollOffsetValue).packedValue)
            ) {
                scrollStateHolder.converter.convert((offsetState.value as ScrollOffsetValue).packedValue)
            } else null
        }
        10 -> runBlocking(EmptyCoroutineContext, PartnerServiceBlock(target as PartnerServiceHolder, null)) as ResultData
        11 -> throw NullPointerException()
        14 -> "Unable to clear the NDK crash report file: " + (target as NdkCrashReportHandler).crashReportFile.absolutePath
        16 -> (target as RfidActiveAgainFragment).run {
            findNavController().navigate(
                ActionRfidActiveAgainToDetail(args.value.cardId)
            )
            Unit
        }
        18 -> {
            val resultHolder = target as PaymentMethodResultHolder
            (resultHolder.fragment as RfidAddPaymentMethodFragment).run {
                // The listener is registered before navigating so the result from the add card
                // screen is not missed.
                parentFragmentManager.setFragmentResultListener("rk_paymentmethod_added", this, PaymentMethodAddedListener(resultHolder))
                findNavController().navigate(AddCardNavAction().apply {
                    // Tells the add card screen to finish once a card has been added.
                    argumentMap["hasToFinishOnAddCard"] = true
                })
            }
            Unit
        }
        21 -> (target as RfidUnlockFragment).run {
            // Casts the selected payment method to CreditCard; any other type throws
            // ClassCastException.
            unlockViewModel().unlockWithCard(
                unlockViewModel().selectedPaymentMethod.value as PaymentMethods.CreditCard
            )
            showLoading()
            Unit
        }
        22 -> {
            ((target as RfidUnlockPaymentMethodFragment).parentFragment?.let { fragment ->
                ScopedViewModelProvider(fragment).get(RfidUnlockViewModel::class.java)
            } ?: throw Exception("No Parent Fragment"))
        }
        25 -> DensityImpl((target as DensityHolder).density)
        26 -> {
            ((target as ToggleStateHolder2).container as ConstraintLayout).performClick()
            Unit
        }
        else -> (target as LoyaltyScreenQrFragment).run {
            // The event is logged before closing and leaving the screen.
            setupEventAnalytics(
                EventModel("navigation", "clic boton", "qr identificativo club_cerrar"),
                LoyaltyScreenQrFragment.qrScreenModel()
            )
            onClosed()
            findNavController().r()
            Unit
        }
    }
}
