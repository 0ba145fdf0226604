package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.CreditCardPaymentMethod
import kotlinx.coroutines.launch
import transactions.Params
import transactions.PayTransaction
import transactions.PaymentCoroutineAction
import payment.PayTransactionUseCase
import transactions.GetUnpaidTransactionUseCase

class RfidUnlockViewModel(
    private val getUnpaidTransactionUseCase: GetUnpaidTransactionUseCase,
    private val payTransactionUseCase: PayTransactionUseCase
) : ViewModel() {
    
    /**
     * Holds null until an unpaid transaction is set.
     */
    val unpaidTransaction = MutableLiveData<Any?>(null)
    
    /**
     * Only this class writes these values; observers get the read-only views below.
     */
    private val _unlockResult = MutableLiveData<Any?>()
    val unlockResult: LiveData<Any?> = _unlockResult
    
    private val _unlockError = MutableLiveData<Any?>()
    val unlockError: LiveData<Any?> = _unlockError
    
    private val _isLoading = MutableLiveData<Any?>()
    val isLoading: LiveData<Any?> = _isLoading

    /** The method the debt is paid with: a CreditCardPaymentMethod once the user picks one. */
    @JvmField val paymentMethodData = MutableLiveData<Any?>()

    /** Payment statuses, for the screen's status handler. */
    val statusState = MutableLiveData<Any?>()

    /** The bell view to show: its type, its message and whether the payment was created. */
    val bellView = MutableLiveData<Triple<String, String?, Boolean>>()

    /** The sinks the screen binds to the repository: the unlock's error and its result. */
    val errorMessage get() = _unlockError
    val successMessage get() = _unlockResult

    /** Pays the unpaid transaction; its error or result goes to the callbacks the screen binds. */
    val repository = Repository()

    init {
        // The debt that blocks the card: the unlock's price.
        viewModelScope.launch {
            _isLoading.value = true
            PaymentCoroutineAction(getUnpaidTransactionUseCase)().fold(_unlockError::setValue, unpaidTransaction::setValue)
            _isLoading.value = false
        }
    }

    fun showBellView(type: String, message: String? = null, created: Boolean = false) {
        bellView.value = Triple(type, message, created)
    }

    inner class Repository {
        private var onError: (Any?) -> Unit = {}
        private var onSuccess: (Any?) -> Unit = {}

        fun bindCallbacks(onError: (Any?) -> Unit, onSuccess: (Any?) -> Unit) {
            this.onError = onError
            this.onSuccess = onSuccess
        }

        fun pay(transactionId: String) = viewModelScope.launch {
            PayTransaction(payTransactionUseCase, Params(transactionId, paymentMethodData.value as CreditCardPaymentMethod?))().fold(onError, onSuccess)
        }
    }
}
