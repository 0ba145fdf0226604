package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.saving.TextViewHolder

/** The partner's offers on the saving partner screen (SavingCollaboratorFragment): a text row for each offer, as handed in. */
class OffersAdapter(private val offers: List<Any>) : RecyclerView.Adapter<TextViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextViewHolder(TextView(parent.context))

    override fun getItemCount() = offers.size

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.textView.text = offers[position].toString()
    }
}
