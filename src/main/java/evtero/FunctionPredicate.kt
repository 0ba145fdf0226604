/*
 * Adapts CardPayMethodFilter to java.util.function.Predicate for removeIf. Any argument that is
 * not a PayMethod throws ClassCastException.
 */
package evtero

import com.welnevo.xmartplace.api.models.user.PayMethod
import java.util.function.Predicate

class FunctionPredicate : Predicate<Any?> {
	override fun test(it: Any?): Boolean = CardPayMethodFilter.instance(it as PayMethod)
}
