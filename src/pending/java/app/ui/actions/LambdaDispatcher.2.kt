// Rest of LambdaDispatcher (app/ui/actions/LambdaDispatcher.kt): the branches of kinds that nothing in the app creates (merged library
// lambdas). These lines go back into the when of that class if a caller of their kind comes in.
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem
import com.welnevo.xmartplace.new_architecture.features.register.presentation.ConsentNewFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActivationFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidDisableCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestDoneFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroWiZinkFragment
import app.dialog.findNavControllerOrNull
import extensions.handleActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import app.rfid.ActionWelcomeRfidFragmentToRfidActivationFragment
import runtime.CompositeKey
import runtime.GroupedEntries
import runtime.LoopState
import runtime.RecomposeLoop
import state.ToggleStateHolder
        1 -> {
            val toggleStateHolder = target as ToggleStateHolder
            toggleStateHolder.toggled.value = toggleStateHolder.toggled.value.not()
            Unit
        }
        2 -> {
            (target as ConsentNewFragment).run {
                setupEventAnalytics(EventModel("navigation", "clic atras", "registro_unirme al club"), screenModel)
                showLoading()
                // Builds a map of consent key to value; when keys repeat, the last item wins.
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
                // An entry with no extra key is grouped by its key alone; a CompositeKey built
                // from both keys is used otherwise.
                val k: Any = if (extraKey != null) CompositeKey(entry.key, entry.extraKey) else entry.key

                val existing = map[k]
                // Uses a LinkedHashSet so each group keeps entries in first-seen order and drops
                // repeats.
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
            // The pending continuation is taken and the state checked under the same lock, so a
            // shutdown cannot slip in between.
            val continuation = synchronized(recomposer.stateLock) {
                val pending = recomposer.takePendingContinuation()
                // Any state at or below ShuttingDown throws instead of resuming, since the awaiter
                // would otherwise wait forever.
                if ((recomposer.state.value as LoopState) <= LoopState.ShuttingDown) {
                    throw CancellationException(
                        "Recomposer shutdown; frame clock awaiter will never resume",
                        recomposer.closeCause
                    )
                }
                pending
            }
            // Resumed outside the lock, so the resumed code does not run while holding stateLock.
            continuation?.resume(Unit)
            Unit
        }
        15 -> {
            (target as RfidActivationFragment).run {
                // The field is cleared before activateCard reads its text.
                binding.gowField.clear()
                viewModel.value.activateCard(binding.gowField.text)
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
        20 -> {
            (target as RfidRequestDoneFragment).findNavController().navigate(R.id.home, null, null)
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
        27 -> {
            ((target as TaldeTroCollaboratorDetailFragment).onAction as () -> Any?).invoke()
            Unit
        }
        28 -> {
            // Does nothing when the fragment has no nav controller.
            findNavControllerOrNull(target as TaldeTroWiZinkFragment)?.r()
            Unit
        }
