/*
 * Holds a card row's binding and the click callback the adapter passed at creation; the binding's
 * root must be a CardView.
 */
package app.screens

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.state.DialogTermsBinding
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi

class RfidCardViewHolder(
    val binding: DialogTermsBinding,
    val onRfidCardClicked: (RfidCardUi) -> Unit
) : RecyclerView.ViewHolder(binding.root as CardView)
