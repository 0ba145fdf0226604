package evtero

import com.welnevo.xmartplace.api.models.user.PayMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayMethodFilterTest {

    /** Outside PT the pump screen drops the MB WAY methods (type 2) and keeps the cards. */
    @Test
    fun mbwayMethodsAreRemovedAndCardsKept() {
        val card = PayMethod().apply { id = 1; paymentType = 1 }
        val mbway = PayMethod().apply { id = 2; paymentType = 2 }
        val methods = arrayListOf(card, mbway)

        methods.removeIf(FunctionPredicate())

        assertEquals(listOf(1), methods.map { it.id })
    }
}
