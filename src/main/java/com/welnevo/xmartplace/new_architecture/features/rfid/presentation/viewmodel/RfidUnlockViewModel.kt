package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
}
