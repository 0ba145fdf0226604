/*
 * Loads the invoice for a transaction id and publishes the result through two LiveData.
 * loadInvoice collects the use case's flow in viewModelScope, and for each emission it either sets
 * the invoice and clears the error, or sets the error text.
 */
package com.welnevo.xmartplace.ui.screen.valoracion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.util.delegate.DelegatingHandler as GetInvoiceUseCase

@HiltViewModel
class TransactionViewModel @Inject constructor(val getInvoiceUseCase: GetInvoiceUseCase) : ViewModel() {

    fun loadInvoice( transId: String ) {
        viewModelScope.launch {
            getInvoiceUseCase(transId)
                .collect {
                    it.handleSuccessAndError(
                        {
                            invoiceLiveData.value = it
                            // Setting null still notifies observers, and the fragment relies on
                            // this to hide its loading indicator.
                            errorLiveData.value = null
                        },
                        { _, error, _ ->
                            errorLiveData.value = error?.toString()
                        })
                }
        }
    }

    val errorLiveData = MutableLiveData<String>()
    val invoiceLiveData = MutableLiveData<Invoice>()


}
