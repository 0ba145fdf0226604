// Rest of LambdaDispatcher (app/ui/actions/LambdaDispatcher.kt), line for line as the first commit has them, with the imports only
// they use: its branches 1, 2, 12, 13, 15, 17, 19, 23 and 24 (merged library lambdas nothing in the app creates), then
// its CompositionHost constructor (kind 11), its branches 5-7, 9, 14, 16, 18, 21, 25 and 26 and the body of its else (the loyalty
// QR close). Nothing in MActivity's core or in src/main/java creates those kinds (7, 18 and 26 come only from ScreenComposeLambda
// branches that wait in ScreenComposeLambda.2.kt); their screens and holders are outside the core and don't compile yet.
// These lines go back into the when of that class if a caller of their kind comes in.
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem
import com.welnevo.xmartplace.new_architecture.features.register.presentation.ConsentNewFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActivationFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidDisableCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import extensions.handleActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import app.rfid.ActionWelcomeRfidFragmentToRfidActivationFragment
import runtime.CompositeKey
import runtime.GroupedEntries
import runtime.LoopState
import runtime.RecomposeLoop
import state.ToggleStateHolder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import blocks.FeatureFetchBlock
import cards.CardLayoutBinding
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActiveAgainFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidAddPaymentMethodFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment
import com.welnevo.xmartplace.ui.screen.pellaria.PaymentMethods
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment
import crashreport.NdkCrashReportHandler
import fetching.FeatureFetcher
import geometry.ScrollOffsetValue
import layout.DensityHolder
import layout.DensityImpl
import listeners.PaymentMethodAddedListener
import app.scan.PaymentMethodResultHolder
import app.rfid.ActionRfidActiveAgainToDetail
import app.rfid.AddCardNavAction
import runtime.CompositionHost
import runtime.CompositionSlot
import scroll.ScrollStateHolder
import sheet.BottomSheetStateHolder
import toggle.ToggleStateHolder2
        /**
         * Each branch casts the single argument target to the type its kind expects and runs one
         * action on it. Most branches are UI handlers for fragments, and a few are state helpers
         * that return a value, such as a grouped map, a pixel size, a Density or a message string.
         * A kind paired with a target of another type fails with ClassCastException. Branches that
         * only act yield Unit, so a caller can depend on the result only for the kinds that build
         * a value.
         */
        1 -> {
            val toggleStateHolder = target as ToggleStateHolder
            // The boolean is read and negated in one step, so two calls bring back the first
            // value.
            toggleStateHolder.toggled.value = toggleStateHolder.toggled.value.not()
            Unit
        }
        2 -> {
            (target as ConsentNewFragment).run {
                // The event is sent and the loading state is shown before saveTerms. saveTerms
                // receives a map from consentKey to consentValue built from the adapter items, and
                // when two items share a key, the later item's value wins.
                setupEventAnalytics(EventModel("navigation", "clic atras", "registro_unirme al club"), screenModel)
                showLoading()
                termsViewModel.saveTerms((adapter.items as Iterable<ConsentItem>).associateBy(
                    keySelector = { it.consentKey },
                    valueTransform = { it.consentValue }
                ))
            }
            Unit
        }
        12 -> {
            val map = HashMap<Any?, LinkedHashSet<Any?>>()
            // Entries sharing a key (joined with the extra key when present) end up in one set
            (target as GroupedEntries).entries.forEach { entry ->
                val extraKey = entry.extraKey
                // With a non-null extraKey the group key is CompositeKey(key, extraKey); otherwise
                // the entry groups by its key alone. Each LinkedHashSet keeps its entries in
                // encounter order and holds an equal entry only once.
                val k: Any = if (extraKey != null) CompositeKey(entry.key, entry.extraKey) else entry.key

                val existing = map[k]
                val group = existing ?: LinkedHashSet<Any?>()
                if (existing == null) {
                    map.put(k, group)
                }
                group.add(entry)
            }
            map
        }
        13 -> {
            val recomposer = target as RecomposeLoop
            // The pending continuation is taken and the state is checked while holding stateLock,
            // but resume runs after the lock is released. A state at or below ShuttingDown throws
            // CancellationException with closeCause instead of resuming, and a null continuation
            // resumes nothing.
            val continuation = synchronized(recomposer.stateLock) {
                val pending = recomposer.takePendingContinuation()
                if ((recomposer.state.value as LoopState) <= LoopState.ShuttingDown) {
                    throw CancellationException(
                        "Recomposer shutdown; frame clock awaiter will never resume",
                        recomposer.closeCause
                    )
                }
                pending
            }
            continuation?.resume(Unit)
            Unit
        }
        15 -> {
            (target as RfidActivationFragment).run {
                // activateCard reads the field's text before the field is cleared.
                viewModel.value.activateCard(binding.gowField.text)
                binding.gowField.clear()
            }
            Unit
        }
        17 -> {
            (target as RfidAddPaymentMethodFragment).onActionClick()
            Unit
        }
        19 -> {
            ((target as RfidDisableCardFragment).onAction as () -> Any?).invoke()
            Unit
        }
        23 -> {
            val navController = (target as WelcomeRfidFragment).findNavController()
            navController.navigate(ActionWelcomeRfidFragmentToRfidActivationFragment())
            Unit
        }
        24 -> {
            handleActivity(target as BaseActivity<*>)
            Unit
        }

    /**
     * This constructor fixes the kind to 11 and stores host as the target.
     */
    public constructor(host: CompositionHost, slot: CompositionSlot) : this(11, host)

        /**
         * runBlocking makes the calling thread wait until the fetch block finishes, and the result
         * is cast to ResultData.
         */
        5 -> runBlocking(EmptyCoroutineContext, FeatureFetchBlock(target as FeatureFetcher, null)) as ResultData
        /**
         * This converts 125 dp to pixels with the holder's density. If no density is attached, it
         * throws IllegalArgumentException with the message below instead of returning null.
         */
        6 -> (target as BottomSheetStateHolder).density?.dpToPx(125) ?: throw IllegalArgumentException(
            "SheetState did not have a density attached. Are you using SheetState with BottomSheetScaffold or ModalBottomSheet component?"
        )
        7 -> {
            ((target as CardLayoutBinding).container as ConstraintLayout).performClick()
            Unit
        }
        9 -> {
            val scrollStateHolder = target as ScrollStateHolder
            val offsetState = scrollStateHolder.offsetState
            // A converted offset is returned only when the packed value is neither UNSPECIFIED nor
            // empty; otherwise the branch yields null.
            if ((offsetState.value as ScrollOffsetValue).packedValue != ScrollOffsetValue.UNSPECIFIED &&
                !ScrollOffsetValue.isEmpty((offsetState.value as ScrollOffsetValue).packedValue)
            ) {
                scrollStateHolder.converter.convert((offsetState.value as ScrollOffsetValue).packedValue)
            } else null
        }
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
                // The result listener is registered before navigating, so it is already in place
                // when the next screen opens. The navigation action carries hasToFinishOnAddCard
                // set to true.
                parentFragmentManager.setFragmentResultListener("rk_paymentmethod_added", this, PaymentMethodAddedListener(resultHolder))
                findNavController().navigate(AddCardNavAction().apply {
                    argumentMap["hasToFinishOnAddCard"] = true
                })
            }
            Unit
        }
        21 -> (target as RfidUnlockFragment).run {
            // The selected method must be a CreditCard, or the cast throws. Loading is shown only
            // after the unlock request has been made.
            unlockViewModel().unlockWithCard(
                unlockViewModel().selectedPaymentMethod.value as PaymentMethods.CreditCard
            )
            showLoading()
            Unit
        }
        25 -> DensityImpl((target as DensityHolder).density)
        26 -> {
            ((target as ToggleStateHolder2).container as ConstraintLayout).performClick()
            Unit
        }
        else -> (target as LoyaltyScreenQrFragment).run {
            // Closing sends the event first, then runs onClosed, then navigates.
            setupEventAnalytics(
                EventModel("navigation", "clic boton", "qr identificativo club_cerrar"),
                LoyaltyScreenQrFragment.qrScreenModel()
            )
            onClosed()
            findNavController().r()
            Unit
        }
