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
     * Fetches the code of the current QR type (a club group card's code for [CardPanState], the
     * club card's own code otherwise) and counts it down until it expires; a failed fetch shows
     * the error, whose retry calls this again.
     */
    fun getPaymentQrImage() {
        val type = liveState.value
        // A new fetch replaces the previous one and its countdown.
        fetchJob?.cancel()
        setQrState(QrLoadingState.INSTANCE)
        fetchJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                when (type) {
                    is CardPanState -> ClubGroupQrFetch(getClubGroupZCodeUseCase, type.pan).fetch()
                    // A cashier payment's code comes from the transaction it opens.
                    is QrPellaRia -> GenerateQrTransactionBlocking(makePellaRiaUseCase, type.params)()
                    // A refund's code comes from the paid transaction it returns.
                    is QrPellaRiaRefund -> CashierReturnQrBlocking(makePellaRiaRefundUseCase, type.transactionId)()
                    else -> LoyaltyZCodeFetch(getLoyaltyZCodeUseCase).fetch()
                }
            }
            if (result !is Either.Right<*>) {
                setQrState(QrErrorState.INSTANCE)
                return@launch
            }
            val code = result.value as QrResult
            // A cashier payment's QR is valid as long as the transaction says.
            val validity = if (code is QrResult.PellaRiaZCode) code.expirationTimestamp.toInt() else QR_VALIDITY_SECONDS
            var state: PaymentEvent = QrResultEvent(code, Instant.now(), validity, validity)
            setQrState(state)
            while (state is QrResultEvent) {
                refreshQrState(state)
                state = stateFlow.value
            }
        }
    }

    companion object {
        /** How long a fetched code is shown before it expires. */
        const val QR_VALIDITY_SECONDS = 300
    }
}
