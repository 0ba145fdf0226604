package com.welnevo.xmartplace.ui.screen.fichashared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.transactions.ChargeStartUseCase
import app.transactions.GetMbwayStatusUseCase
import app.chargepoints.GetChargePointByChargerIdUseCase
import app.http.ApiCallback as GetSubscriptionsUseCase
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.models.transaction.TransactionStartM
import com.welnevo.xmartplace.api.requestmodels.remote.StartRemoteRequest
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStart
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStartData
import com.google.gson.Gson
import app.webview.ChargePointResultCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import errors.ErrorCode

class RechargePointViewModel(
    private val chargeStartUseCase: ChargeStartUseCase,
    private val getChargePointByChargerIdUseCase: GetChargePointByChargerIdUseCase,
    private val getMbwayStatusUseCase: GetMbwayStatusUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
) : ViewModel() {

    val chargeStartResult = MutableLiveData<Any?>()
    val chargePointResult = MutableLiveData<Any?>()
    val mbwayStatus = MutableLiveData<Any?>()
    /**
     * Same LiveData instance as mbwayStatus, not a copy; posting to either updates both.
     */
    val mbwayStatusView: MutableLiveData<Any?> = mbwayStatus
    val subscriptions = MutableLiveData<Any?>()
    /** The method picked in the screen's payment method picker, and whether a payment is under way. */
    @JvmField val selectedPaymentMethod = MutableLiveData<Any?>()
    @JvmField val pendingPaymentState = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean?>()
    val error = MutableLiveData<Exception?>()
    val success = MutableLiveData<Any?>()
    /**
     * Plain flag with no synchronization; read and write it only from the main thread.
     */
    var busy = false
    /**
     * Start as null so observers see no charger until one is set.
     */
    private val chargerIdLive = MutableLiveData<String?>(null)
    private val chargerErrorLive = MutableLiveData<String?>(null)
    /**
     * Set while the charge point screen shows its MB WAY waiting dialog; the transaction status
     * closes the dialog and clears it.
     */
    var isWaiting = false
    /** The charge point of the charger picked on the charge point screen. */
    val chargePointDetail = MutableLiveData<ChargePointDetailModel?>()
    val errorLiveData = MutableLiveData<Error?>()
    val transactionStart = MutableLiveData<TransactionStartM>()
    val transactionStatus = MutableLiveData<TransactionSocketM>()
    val paymentRequired = MutableLiveData<Boolean>()
    val points = MutableLiveData<Any?>()
    val chargerVouchers = MutableLiveData<ChargerVouchers?>()
    val sessionData = MutableLiveData<OperatorSession?>()
    /** The charge start's answer (the transaction and its authorisation); cleared once handled. */
    val transactionState = MutableLiveData<ResponseChargeStartData?>()
    /** A failed charge start, as the backend's error code; cleared once shown. */
    val errorState = MutableLiveData<Error?>()
    /** The charge start's answer under the name ChargePointResultCallback sets it by: the same LiveData. */
    val chargeStarted: MutableLiveData<ResponseChargeStartData?> = transactionState
    /** A charge point request's parsed error body, and whether the load failed without one. */
    val errorResponse = MutableLiveData<com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2?>()
    val loadFailed = MutableLiveData<Boolean>()

    /** Starts the charge the request describes: the answer goes to transactionState, a failure to errorState. */
    fun startCharge(request: StartRemoteRequest) {
        chargeStartUseCase.execute(
            Gson().toJson(request).toRequestBody("application/json".toMediaType()),
            onSuccess = ChargePointResultCallback(this, 4),
            onError = ChargePointResultCallback(this, 3),
        )
    }

    /**
     * The operator's vouchers and session for the picked charger. No request for them stands in
     * the code (nor in the backend's services), so both stay unset and the start goes without a
     * session token.
     */
    fun loadOperatorInfo(operatorId: String) {
    }

    /**
     * The MB WAY check of the picked method's phone number. The transaction service holds no MB WAY
     * status request, so mbwayStatus stays as it is.
     */
    fun validateMbway(phoneNumber: String) {
    }

    /**
     * Loads the charge point of the first picked charger: a failed request posts 80001, an answer
     * without a charge point 80002.
     */
    fun selectCharger(chargerIds: List<String>) {
        val chargerId = chargerIds.firstOrNull() ?: return
        getChargePointByChargerIdUseCase.execute(
            chargerId,
            onSuccess = {
                val detail = it as ChargePointDetailModel?
                if (detail != null) {
                    chargePointDetail.value = detail
                } else {
                    errorLiveData.value = Error(ErrorCode.TECH_ERROR.code, "", "")
                }
            },
            onError = {
                errorLiveData.value = Error("80001", "", "")
            }
        )
    }

    fun loadChargePoint(chargerId: String) {
        // On failure null is posted rather than the error, so observers must treat null as "charge
        // point not found".
        getChargePointByChargerIdUseCase.execute(
            chargerId,
            onSuccess = {
                chargePointResult.postValue(it)
            },
            onError = {
                chargePointResult.postValue(null)
            }
        )
    }

}
