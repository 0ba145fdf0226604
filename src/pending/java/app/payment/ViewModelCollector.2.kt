// The rest of ViewModelCollector.kt: its kinds 3 to 6 and the first commit's kind 8 (handleCommand), with
// emitStart, line for line as the first commit has them (imports first): copies of library collectors whose real
// classes are on the class path (material ripple's interactions, kind 3; the flow operators' catch and first
// collectors, kinds 4 and 5; shareIn's start command, kind 6, with emitStart), and another QrViewModel version's
// fetch (handleCommand reads stateHolder, cardsUseCase, cashierQrUseCase ...; the built QrViewModel's fetch
// stands as kind 8, lowered on CardContinuation). Nothing creates kinds 3 to 6. Kinds 0, 1, 2, 7 and 8 stand in
// the class.

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleIndicationInstance
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext
import loyalty.qr.cashier.CardPanState
import loyalty.qr.cashier.PaymentEvent
import loyalty.qr.cashier.QrPellaRia
import loyalty.qr.cashier.QrPellaRiaRefund
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrInitialStateInstance
import loyalty.qr.cashier.QrLoadingState
import loyalty.qr.cashier.QrResultEvent
            3 -> {
                val event = value as Interaction
                val scope = extra as CoroutineScope
                val presenter = receiver as RippleIndicationInstance
                // Release and Cancel remove the ripple started by their own press; any other
                // interaction only updates the state layer.
                when (event) {
                    is PressInteraction.Press -> presenter.addRipple(event, scope)
                    is PressInteraction.Release -> presenter.removeRipple(event.press)
                    is PressInteraction.Cancel -> presenter.removeRipple(event.press)
                    else -> presenter.updateStateLayer(event, scope)
                }
                return
            }
            4 -> {
                val collector = receiver as FlowCollector<Any?>
                // Stores the downstream failure in the shared ref before rethrowing, so the caller
                // can tell that this exception came from downstream and not from upstream.
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    // Remember the downstream failure before rethrowing it
                    (extra as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
                return
            }
            5 -> {
                val predicate = receiver as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    // Keep the matching value and stop collecting
                    (extra as Ref.ObjectRef<Any?>).element = value
                    // Aborting with this collector as owner ends collection as soon as the first
                    // match is stored; values after it are never tested.
                    throw AbortFlowException(this)
                }
                return
            }
            6 -> {
                this.emitStart((value as Number).toInt())
                return
            }
            8 -> {
                handleCommand(value as PaymentEvent)
                return
            }

    suspend fun emitStart(threshold: Int) {
        // Zero or a negative count never starts sharing; the BooleanRef ensures START is emitted
        // at most once, on the first positive count.
        if (threshold <= 0) return
        val holder = receiver as Ref.BooleanRef
        if (holder.element) return
        holder.element = true
        @Suppress("UNCHECKED_CAST")
        val continuation = extra as FlowCollector<SharingCommand>
        return continuation.emit(SharingCommand.START)
    }

    suspend fun handleCommand(event: PaymentEvent) {
        val viewModel = receiver as QrViewModel
        when (event) {
            is QrErrorState -> {
                // Reads the current state at the moment of the error, so the retried action
                // depends on which screen was active.
                val currentState = viewModel.stateHolder.value
                when (currentState) {
                    QrInitialStateInstance -> {
                        viewModel.cardsUseCase.fetchCards(
                            onSuccess = { viewModel.showCards() },
                            onError = { viewModel.showError() },
                        )
                    }
                    is QrPellaRia -> {
                        // A cashier payment with no payment method only switches the screen to
                        // loading and makes no request.
                        if (currentState.params.paymentMethod == null) {
                            viewModel.screenState.value = QrLoadingState
                        } else {
                            viewModel.cashierQrUseCase.cashierQr(
                                params = currentState.params,
                                onSuccess = { viewModel.onQrSuccess() },
                                onError = { viewModel.onQrError() },
                            )
                        }
                    }
                    is QrPellaRiaRefund -> {
                        viewModel.refundUseCase.refund(
                            transactionId = currentState.transactionId,
                            onSuccess = { viewModel.onRefundSuccess() },
                            onError = { viewModel.onRefundError() },
                        )
                    }
                    is CardPanState -> {
                        viewModel.cardPanUseCase.cardPan(
                            cardPan = currentState.pan,
                            onSuccess = { viewModel.onCardPan() },
                            onError = { viewModel.onCardPanError() },
                        )
                    }
                    else -> Unit
                }
            }
            is QrResultEvent -> {
                viewModel.handleResult(event)
            }
            else -> Unit
        }
        @Suppress("UNCHECKED_CAST")
        val observer = extra as (PaymentEvent) -> Unit
        // Deliver the event to the observer on the main thread
        withContext(Dispatchers.Main) {
            observer(event)
        }
    }
