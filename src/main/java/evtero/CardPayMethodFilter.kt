/*
 * Matches only pay methods of payment type 2, and callers share the companion's single instance.
 */
package evtero

import com.welnevo.xmartplace.api.models.user.PayMethod

class CardPayMethodFilter : Function1<PayMethod, Boolean> {
	override fun invoke(it: PayMethod): Boolean = it.paymentType == 2

	companion object {

		val instance = CardPayMethodFilter()
	}
}
