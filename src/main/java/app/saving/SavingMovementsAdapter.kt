/*
 * Binds a mixed list of savings movements to three row kinds: date headers, Carrefour movements
 * and loyalty movements. getItemViewType maps each item to a code, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the item back and fills the row. Loyalty rows choose
 * an icon and subtitle from the movement type. "V" rows that are pending or canceled also show a
 * status label, blue amount and chevron, and a tap on the label calls onLoyaltyClick.
 */
package app.saving

import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dialog.hideView
import app.dialog.inflate as inflateView
import app.dialog.showView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.loyalty.CarrefourMovement
import com.welnevo.xmartplace.api.models.loyalty.LoyaltyMovement
import com.welnevo.xmartplace.api.models.movement_transaction.HeaderMovement
import com.welnevo.xmartplace.api.models.movement_transaction.ISavingsMovement
import com.welnevo.xmartplace.api.models.movement_transaction.SavingMovementStatus
import com.welnevo.xmartplace.api.models.movement_transaction.toSavingMovementStatus
import kotlin.properties.Delegates
import validation.Validators

class SavingMovementsAdapter(private val onLoyaltyClick: (Any, Any) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged and rebinds all rows.
     */
    internal var items: List<ISavingsMovement> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount(): Int = items.size

    // View types: 0 = header, 1 = loyalty movement, 2 = Carrefour movement
    override fun getItemViewType(position: Int): Int {
        // Branches are tested top to bottom, so an item matching several types takes the first
        // code; any other type throws.
        return when (items[position]) {
            is CarrefourMovement -> 2
            is LoyaltyMovement -> 1
            is HeaderMovement -> 0
            else -> throw RuntimeException()
        }
    }

    @Suppress("ComplexMethod")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = holder.run {
        when (this) {
            is HeaderViewHolder -> {
                val item = items[position] as HeaderMovement
                (itemView as TextView).text = item.date
            }
            is CarrefourViewHolder -> {
                val item = items[position] as CarrefourMovement
                // Any exception in binding, such as a missing view id from requireViewById, is
                // swallowed, leaving the row partly filled.
                runCatching {
                    itemView.requireViewById<TextView>(R.id.title).text = item.getConcept()
                    SavingMovementViewHolder.finalProcess(itemView.requireViewById<TextView>(R.id.tv_amount), Validators.formatMoney(item.getAmount()), null)
                }
            }
            is MovementViewHolder -> {
                val item = items[position] as LoyaltyMovement
                runCatching {
                    val tvAmount = itemView.requireViewById<TextView>(R.id.tv_amount)
                    val tvTitle = itemView.requireViewById<TextView>(R.id.title)
                    val status = toSavingMovementStatus(item.getStatusId())
                    val statusView = itemView.requireViewById<TextView>(R.id.status)
                    tvTitle.text = MovementViewHolder.describeMovement(item, tvTitle.context)
                    println("### movimiento | loyaltyMovement.type: ${item.getType()} | loyaltyMovement.movementType: ${item.getMovementType()}")
                    // "M" and "T" get the cash icon only when the subtitle is empty, otherwise
                    // fuel; "V" is cash; any other type is fuel.
                    val drawableId = when (item.getType()) {
                        "M", "T" -> if (item.getSubtitleShow().isEmpty()) {
                            R.drawable.ic_cash_24_dp_grey
                        } else {
                            R.drawable.ic_fuel_24dp_darkgrey
                        }
                        "V" -> R.drawable.ic_cash_24_dp_grey
                        else -> R.drawable.ic_fuel_24dp_darkgrey
                    }
                    itemView.requireViewById<ImageView>(R.id.image).setImageDrawable(
                        ResourcesCompat.getDrawable(itemView.resources, drawableId, null)
                    )
                    // An "M" or "T" row with an empty subtitle shows the promotion text instead;
                    // e.g. type "T" with subtitle "" shows saving_movement_promotion.
                    itemView.requireViewById<TextView>(R.id.subtitle).text = if(listOf("M", "T").contains(item?.getType()) && item?.getSubtitleShow()?.isEmpty() == true) {
                        itemView.context.getString(R.string.saving_movement_promotion)
                    } else item?.getSubtitleShow()
                    // Plain styling applies unless the type is "V" and the status is PENDING or
                    // CANCELED; e.g. "V" with a completed status, or "M" with any status, hides
                    // the label.
                    if (item.getType() != "V" || status != SavingMovementStatus.PENDING && status != SavingMovementStatus.CANCELED) {
                        statusView.hideView()
                        // Rows are recycled, so strikethrough and colour are reset here in case an
                        // earlier canceled row set them.
                        tvAmount.paintFlags = tvAmount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        tvAmount.setTextColor(ResourcesCompat.getColor(tvAmount.resources, R.color.dark_grey, null))
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        tvTitle.setOnClickListener {  }
                    } else {
                        tvAmount.setTextColor(ResourcesCompat.getColor(tvAmount.resources, R.color.neptune, null))
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
                            tvAmount.resources,
                            R.drawable.ic_chevron_blue,
                            null
                        ), null)
                        statusView.showView()
                        // Pending keeps the amount unstruck; canceled strikes it through.
                        if (status == SavingMovementStatus.PENDING) {
                            statusView.text = statusView.context.getText(R.string.saving_movement_pending)
                            tvAmount.paintFlags = tvAmount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        } else {
                            statusView.text = statusView.context.getText(R.string.saving_movement_canceled)
                            tvAmount.paintFlags = tvAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                        // Passes the status and item to the adapter's callback; only this branch
                        // sets the label listener.
                        statusView.setOnClickListener { onLoyaltyClick(status, item) }
                    }
                    // Loyalty rows pass the raw getAmountEur value and the item; Carrefour rows
                    // pass a Validators-formatted amount and null.
                    SavingMovementViewHolder.finalProcess(tvAmount, item.getAmountEur(), item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType; only the loyalty holder also receives the click
        // callback.
        return when (viewType) {
            0 -> HeaderViewHolder(parent.inflateView(R.layout.item_header_movement_transaction))
            1 -> MovementViewHolder(parent.inflateView(R.layout.item_saving_movement), onLoyaltyClick)
            2 -> CarrefourViewHolder(parent.inflateView(R.layout.item_movement_saving))
            else -> throw RuntimeException()
        }
    }
}
