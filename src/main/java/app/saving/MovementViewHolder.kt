/*
 * Defines a savings-movement row holder with an optional listener, which ClickAction kind 0 calls
 * with a status and a movement. It also provides a shared helper that turns a movement into a
 * label.
 */
package app.saving

import android.content.Context
import android.view.View
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.loyalty.LoyaltyMovement
import com.welnevo.xmartplace.api.models.movement_transaction.SavingMovementStatus
import com.welnevo.xmartplace.api.models.movement_transaction.toSavingMovementStatus

class MovementViewHolder(
    itemView: View,
    val listener: ((SavingMovementStatus, LoyaltyMovement) -> Unit)?
) : SavingMovementViewHolder(itemView) {

    companion object {
        /**
         * The label depends on the type code. Two type codes choose by movement type, a third
         * chooses by its status id converted to SavingMovementStatus, and every other combination
         * yields an empty string rather than null.
         */
        fun describeMovement(movement: LoyaltyMovement, context: Context) =
            if (movement.getType() == "M" ||
                movement.getType() == "T"
            ) {
                when (movement.getMovementType()) {
                    "A" -> context.getString(R.string.de_saldofavor)
                    "R" -> context.getString(R.string.a_saldofavor)
                    else -> ""
                }
            } else if (movement.getType() == "V") {
                when (toSavingMovementStatus(movement.getStatusId())) {
                    SavingMovementStatus.PENDING -> context.getString(R.string.retenido_saldo_favor)
                    // An accepted status reuses the same string resource as movement type A in the
                    // first branch.
                    SavingMovementStatus.ACCEPTED -> context.getString(R.string.de_saldofavor)
                    else -> ""
                }
            } else {
                ""
            }


        const val ITEM_TYPE = 0
    }
}
