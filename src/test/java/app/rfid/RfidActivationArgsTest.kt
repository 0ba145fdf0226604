package app.rfid

import android.os.Bundle
import androidx.navigation.NavDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hand-off from the RFID welcome screen to card activation, and the activation screen's required argument. */
@RunWith(RobolectricTestRunner::class)
class RfidActivationArgsTest {

    @Test
    fun welcomeOpensActivationWithoutCardUid() {
        val action = ActionWelcomeRfidFragmentToRfidActivationFragment()
        val args = RfidActivationFragmentArgs.fromBundle((action as NavDirections).arguments)
        assertNull(args.rfidCardUid)
        assertEquals(action.rfidCardUid, args.rfidCardUid)
    }

    @Test(expected = IllegalArgumentException::class)
    fun activationWithoutCardUidArgumentIsRejected() {
        RfidActivationFragmentArgs.fromBundle(Bundle())
    }

    @Test
    fun statusInformationNeedsTransactionAndOperator() {
        val bundle = Bundle().apply {
            putString("transactionId", "T1")
            putString("chargeOperatorId", "OP7")
        }
        assertEquals("OP7", RfidStatusInformationFragmentArgs.fromBundle(bundle).chargeOperatorId)
        bundle.remove("chargeOperatorId")
        assertThrows(IllegalArgumentException::class.java) { RfidStatusInformationFragmentArgs.fromBundle(bundle) }
    }
}
