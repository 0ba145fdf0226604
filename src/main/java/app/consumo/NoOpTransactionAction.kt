/*
 * Default adapter click callback that ignores the tapped card transaction.
 */
package app.consumo

import com.welnevo.xmartplace.api.models.transaction.CardTransactionM

object NoOpTransactionAction : (CardTransactionM) -> Unit {

	override fun invoke(p1:CardTransactionM) = Unit
}
