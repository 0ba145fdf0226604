package cashier

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.domain_data.AllianceData

/**
 * The user's alliance cards on the cashier payment (in no file; written from PellaRiaAlliancesFragment,
 * its caller): one row a card, with the card's name.
 */
class AlliancesAdapter : ListAdapter<AllianceData, AlliancesAdapter.CardHolder>(SAME_CARD) {

    /** Whether the payment may use personalized offers (the cashier payment's choice). */
    var allowPersonalized = false

    class CardHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.text.text = getItem(position).description
    }

    companion object {
        val SAME_CARD = object : DiffUtil.ItemCallback<AllianceData>() {
            override fun areItemsTheSame(oldItem: AllianceData, newItem: AllianceData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: AllianceData, newItem: AllianceData) = oldItem == newItem
        }
    }
}
