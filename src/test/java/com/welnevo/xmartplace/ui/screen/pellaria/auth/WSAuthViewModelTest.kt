/*
 * Checks how WSAuthViewModel.handleTransactionStatus turns a transaction status code into LiveData
 * events. Code 2 becomes an identification step whose method depends on the MBWAY flag (MBWAY or
 * DEFAULT), 13 becomes SIBS, 8 becomes a Denied cancellation, 11 and 3 become the standard and
 * sibs options, and 14 and 17 go to refundEvents. Within a test one model receives several pushes
 * in turn, so each assertion reads the latest value.
 */
package com.welnevo.xmartplace.ui.screen.pellaria.auth

import app.payment2.BasicPaymentOption
import app.payment2.ExtendedPaymentOption
import app.payment2.PaymentMethod
import app.payment2.WsAuthCancelled
import app.payment2.WsAuthErrorEvent
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse.Data.TransactionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WSAuthViewModelTest {

    private val model = WSAuthViewModel()

    /**
     * Only the status and the MBWAY flag vary; every push carries transaction "TX-1" with 1000 and
     * a null last field.
     */
    private fun push(status: Int, isMbway: Boolean = false) = model.handleTransactionStatus(
        PaymentWSResponse(PaymentWSResponse.Data(PaymentWSResponse.Data.Transaction("TX-1", 1000, status, null))),
        isMbway
    )

    @Test
    fun waitingIdentificationAsksForTheStepOfThePaymentMethod() {
        push(2, isMbway = true)
        assertEquals(PaymentMethod.MBWAY, (model.identificationEvents.value as WsAuthErrorEvent).option)
        push(2)
        assertEquals(PaymentMethod.DEFAULT, (model.identificationEvents.value as WsAuthErrorEvent).option)
        push(13)
        assertEquals(PaymentMethod.SIBS, (model.identificationEvents.value as WsAuthErrorEvent).option)
    }

    @Test
    fun errorStatusesCancelAndAcceptedFinishes() {
        push(8)
        assertSame(TransactionStatus.PaymentErrors.Denied, (model.identificationEvents.value as WsAuthCancelled).status)
        push(11)
        assertSame(BasicPaymentOption.standardOption, model.identificationEvents.value)
        push(3)
        assertSame(BasicPaymentOption.sibsOption, model.identificationEvents.value)
    }

    @Test
    fun refundStatusesGoToRefundEventsAndPendingChangesNothing() {
        push(14)
        assertSame(ExtendedPaymentOption.fastOption, model.refundEvents.value)
        push(17)
        assertSame(ExtendedPaymentOption.directOption, model.refundEvents.value)
        // Status 1 leaves refundEvents on the previous directOption and identificationEvents null,
        // yet paymentResponses still records it.
        push(1)
        assertSame(ExtendedPaymentOption.directOption, model.refundEvents.value)
        assertNull(model.identificationEvents.value)
        assertEquals(1, model.paymentResponses.value?.transactionStatus?.value)
    }
}
