/*
 * Handles a tap on one consumption row by reporting an analytics event from the row's visible text
 * and recharge type, then passing the row's card transaction to the click callback.
 */
package app.consumo

import android.view.View
import app.state.DialogTermsBinding
import com.welnevo.xmartplace.api.models.transaction.CardTransactionM
import kotlin.jvm.internal.Ref

class ConsumptionClickListener(
        private val analyticsEvent: ( String, Int) -> Unit,
        private val pendingData: Ref.BooleanRef,
        private val binding: DialogTermsBinding,
        private val item: ConsumptionMovementData,
        private val listener: (CardTransactionM) -> Unit
	) : View.OnClickListener {
	    override fun onClick(v: View) {
	        // The adapter sets this flag only in the pending branches of recharge types 1 and 2,
	        // so only those rows report the description instead of the title.
	        if(pendingData.element){
		        analyticsEvent(
					binding.tvDescription.text.toString(),
					item.rechargeType
		        )
	        }else{
		        analyticsEvent(
					binding.title.text.toString(),
					item.rechargeType
		        )
	        }

	        listener(item.cardTransactionM)
	    }
	}
