package com.welnevo.xmartplace.ui.screen.loyalty.qr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.promo.flow.ClubGroupQrFetch
import app.promo.flow.LoyaltyZCodeFetch
import arrow.core.Either
import com.welnevo.xmartplace.domain_data.QrResult
import app.cashier.CashierQrRepository
import app.cashier.CashierRepository
import app.promo.flow.LoyaltyCardServiceHolder
import app.promo.flow.StationCacheState
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import loyalty.qr.cashier.PaymentState
import loyalty.qr.cashier.QrViewModelContinuation
import loyalty.qr.cashier.CardPanState
import loyalty.qr.cashier.PaymentEvent
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrLoadingState
import loyalty.qr.cashier.QrResultEvent
import loyalty.qr.cashier.QrPellaRia
import loyalty.qr.cashier.QrPellaRiaRefund
import app.cashier.CashierReturnQrBlocking
import app.cashier.GenerateQrTransactionBlocking

// ────────────────────────────────────────────────────────────────────────────
// QrViewModel
//
// ViewModel compartido por las pantallas QR.
// Guarda el tipo de QR y su estado, y recalcula el tiempo restante del QR.
//
// NOTAS DE FLUJO:
//   - [mutableQrState]: MutableStateFlow que empieza en QrErrorState.
//   - [refreshQrState]: delay → recalcula duración → si está dentro de validez
//     emite QrResultEvent con remainingSeconds actualizado, o QrErrorState.
// ────────────────────────────────────────────────────────────────────────────
class QrViewModel(
    private val getClubGroupZCodeUseCase: LoyaltyCardServiceHolder,
    private val getLoyaltyZCodeUseCase: StationCacheState,
    private val makePellaRiaUseCase: CashierQrRepository,
    private val makePellaRiaRefundUseCase: CashierRepository,
) : ViewModel() {

    /**
     * Starts at QrErrorState, so collectors see an error state until setQrState is called.
     */
    private val mutableQrState = MutableStateFlow<PaymentEvent>(QrErrorState.INSTANCE)
    val stateFlow: StateFlow<PaymentEvent> = mutableQrState

    private val mutableQrType = MutableLiveData<Any>()
    val liveState: LiveData<Any> = mutableQrType

    /** The screen's collection of [stateFlow]; a new QR type cancels the previous one. */
    var stateJob: Job? = null

    private var fetchJob: Job? = null

    fun setQrType(qrType: Any) {
        // LiveData.setValue must run on the main thread.
        mutableQrType.value = qrType
    }

    fun setQrState(qrState: PaymentEvent) {
        // StateFlow skips a value equal to the current one, so collectors are not notified again.
        mutableQrState.value = qrState
    }

    /**
     * Comprueba si el QR aún está vigente.
     * Si sigue dentro de validez → emite QrResultEvent con tiempo actualizado.
     * Si no → emite QrErrorState.
     */
    suspend fun refreshQrState(e: QrResultEvent) {
        // Espera 100 ms antes de recalcular el tiempo restante
        delay(100L)

        // If the calling coroutine is cancelled during the delay, nothing is emitted.
        val totalSeconds = e.validitySeconds
        // Duration.seconds truncates: a QR started 120.7 s ago with validity 300 gives elapsed 120
        // and remaining 180.
        val elapsedSeconds =
            Duration.between(e.startTime, Instant.now()).seconds

        // Elapsed equal to validity still emits a result with 0 remaining. Only past it does the
        // state become QrErrorState.
        if (elapsedSeconds <= totalSeconds) {
            val remaining = totalSeconds - elapsedSeconds.toInt()
            setQrState(
                QrResultEvent(
                    qrResult = e.qrResult,
                    startTime = e.startTime,
                    validitySeconds = totalSeconds,
                    remainingSeconds = remaining,
                ),
            )
        } else {
            setQrState(QrErrorState.INSTANCE)
        }
    }

    /**
     * Fetches the code of the current QR type (see [process]); [loading] shows the loading state
     * first, as the screens' retry does. A new fetch replaces the previous one and its countdown.
     */
    fun getPaymentQrImage(loading: Boolean = true) {
        val type = liveState.value as PaymentState?
        fetchJob?.cancel()
        if (loading) setQrState(QrLoadingState.INSTANCE)
        fetchJob = viewModelScope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { process(type, it) } }
    }

    /**
     * The fetch, in the lowered form whose frame is [QrViewModelContinuation]: the code of [action]
     * (a club group card's code for [CardPanState], a cashier payment's or refund's from its
     * transaction, the club card's own code otherwise), then its countdown until it expires; a
     * failed fetch shows the error.
     */
    fun process(action: PaymentState?, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is QrViewModelContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else QrViewModelContinuation(this, continuation)
        var result: Any?
        when (frame.label) {
            0 -> {
                frame.`L$0` = this
                frame.`L$1` = action
                frame.label = 1
                result = (suspend { caught { withContext(Dispatchers.IO) { fetch(action) } } }).startCoroutineUninterceptedOrReturn(frame)
                if (result === COROUTINE_SUSPENDED) return result
            }
            1 -> result = frame.result
            else -> return rethrow(frame.result)
        }
        rethrow(result)
        if (result !is Either.Right<*>) {
            setQrState(QrErrorState.INSTANCE)
            return Unit
        }
        val code = result.value as QrResult
        // A cashier payment's QR is valid as long as the transaction says.
        val validity = if (code is QrResult.PellaRiaZCode) code.expirationTimestamp.toInt() else QR_VALIDITY_SECONDS
        val shown = QrResultEvent(code, Instant.now(), validity, validity)
        setQrState(shown)
        frame.label = 2
        result = (suspend { caught { countDown(shown) } }).startCoroutineUninterceptedOrReturn(frame)
        if (result === COROUTINE_SUSPENDED) return result
        return rethrow(result)
    }

    private suspend fun fetch(action: PaymentState?): Any = when (action) {
        is CardPanState -> ClubGroupQrFetch(getClubGroupZCodeUseCase, action.pan).fetch()
        // A cashier payment's code comes from the transaction it opens.
        is QrPellaRia -> GenerateQrTransactionBlocking(makePellaRiaUseCase, action.params)()
        // A refund's code comes from the paid transaction it returns.
        is QrPellaRiaRefund -> CashierReturnQrBlocking(makePellaRiaRefundUseCase, action.transactionId)()
        else -> LoyaltyZCodeFetch(getLoyaltyZCodeUseCase).fetch()
    }

    private suspend fun countDown(shown: QrResultEvent) {
        var state: PaymentEvent = shown
        while (state is QrResultEvent) {
            refreshQrState(state)
            state = stateFlow.value
        }
    }

    companion object {
        /** A started block's outcome: its value, or what it threw, which the lowered caller throws again. */
        internal suspend fun caught(block: suspend () -> Any?): Any? = try { block() } catch (e: Throwable) { e }

        internal fun rethrow(result: Any?): Any? = if (result is Throwable) throw result else Unit

        /** How long a fetched code is shown before it expires. */
        const val QR_VALIDITY_SECONDS = 300
    }
}
