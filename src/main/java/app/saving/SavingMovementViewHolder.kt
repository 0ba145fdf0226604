/*
 * Writes a loyalty movement's euro amount into a TextView, with a trend arrow at its end chosen
 * from the movement's type, direction and status.
 */
package app.saving

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.loyalty.LoyaltyMovement
import com.welnevo.xmartplace.api.models.movement_transaction.SavingMovementStatus
import com.welnevo.xmartplace.api.models.movement_transaction.toSavingMovementStatus

abstract class SavingMovementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun finalProcess(textView: TextView, amount: String, movement: LoyaltyMovement?) {
            // The empty first argument leaves just the amount, so "12,50" becomes "12,50 €".
            val amountText = String.format("%s%s €", "", amount)
            // For types M and T, movement type R gives a green up arrow, O a red down arrow and
            // any other a green down arrow.
            val iconId = if (movement != null && (movement.getType() == "M" || movement.getType() == "T")) {
                if (movement.getMovementType() == "R")
                    R.drawable.ic_trending_up_24dp_green
                else if (movement.getMovementType() == "O")
                    R.drawable.ic_trending_down_24dp_red
                else R.drawable.ic_trending_down_24dp_green
            } else if (movement != null && movement.getType() == "V" && (toSavingMovementStatus(movement.getStatusId()) == SavingMovementStatus.PENDING || toSavingMovementStatus(movement.getStatusId()) == SavingMovementStatus.EMPTY_STATUS || toSavingMovementStatus(movement.getStatusId()) == SavingMovementStatus.CANCELED)) {
                // Type V that is pending, cancelled or has an empty status is red; every other
                // case, including a null movement, ends green.
                R.drawable.ic_trending_down_24dp_red
            } else {
                R.drawable.ic_trending_down_24dp_green
            }
            val drawable = ResourcesCompat.getDrawable(textView.resources, iconId, null)
            textView.text = amountText
            // The arrow goes in the right slot, and the other slots are cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }
}
