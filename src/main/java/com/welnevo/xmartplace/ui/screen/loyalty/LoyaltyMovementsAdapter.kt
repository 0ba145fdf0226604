package com.welnevo.xmartplace.ui.screen.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.LoyaltyTransaction
import com.welnevo.xmartplace.api.models.movement_transaction.toLoyaltyMovement
import app.saving.SavingMovementViewHolder

/** The club balance's movements, one row each: what it was (concept, else station), its date and amount with its direction. */
class LoyaltyMovementsAdapter(private val movements: List<LoyaltyTransaction>) :
    RecyclerView.Adapter<LoyaltyMovementsAdapter.MovementHolder>() {

    class MovementHolder(view: View) : RecyclerView.ViewHolder(view) {
        val concept: TextView = view.requireViewById(R.id.movementConcept)
        val date: TextView = view.requireViewById(R.id.movementDate)
        val amount: TextView = view.requireViewById(R.id.movementAmount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MovementHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_movement, parent, false))

    override fun getItemCount() = movements.size

    override fun onBindViewHolder(holder: MovementHolder, position: Int) {
        val transaction = movements[position]
        holder.concept.text = transaction.concept ?: transaction.serviceStationName.orEmpty()
        // The movement as the savings list shows it: its date as day/month, and its amount with
        // the arrow that tells a credit to the balance (up) from a spend (down).
        val movement = transaction.toLoyaltyMovement()
        holder.date.text = movement.getDate()
        SavingMovementViewHolder.finalProcess(holder.amount, movement.getAmountEur(), movement)
    }
}
