/*
 * Shows a mixed list of payment methods and footer notices in a RecyclerView, picking the row type
 * from each entry's class. PayMethod entries are drawn with PaymentCardViewHolder and FooterCard
 * entries with FooterViewHolder; the view type numbers from getItemViewType must match the
 * branches in onCreateViewHolder. The owner assigns cards and the four click callbacks. Binding
 * wires each row's buttons to those callbacks and uses the card's status and country to choose
 * between the favourite row, a status chip and the disabled overlay.
 */
package app.nav.mbway

import android.view.ViewGroup
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.card.options.ObservedPropertyDelegate
import app.cards.PaymentCardItemBinding
import app.dialog.layoutInflater
import app.dialog.setCardBrandImage
import app.footer.ItemFooterCardBinding
import writer.AppPreferences
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.CardMethodPayment
import com.welnevo.xmartplace.api.models.user.FooterCard
import com.welnevo.xmartplace.api.models.user.PayMethod

class PaymentMethodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each callback defaults to a no-op, so a row bound before the owner assigns one does nothing
     * when tapped.
     */
    var onOptionsMenuButtonClicked: (PayMethod) -> Unit = {}
    var onFavoriteButtonClicked: (PayMethod) -> Unit = {}
    var onCloseOtherCountryInfoClicked: (Int) -> Unit = {}
    var onEnableCardClicked: () -> Unit = {}

    /**
     * Starts as an empty list, so getItemCount returns 0 until cards is assigned.
     */
    internal var cards: List<CardMethodPayment> by ObservedPropertyDelegate(6, emptyList<CardMethodPayment>(), this)

    override fun getItemCount(): Int = cards.size

    // 0: payment card, 1: footer
    override fun getItemViewType(position: Int): Int {
        // Any entry that is neither a PayMethod nor a FooterCard throws RuntimeException.
        return when (cards[position]) {
            is PayMethod -> 0
            is FooterCard -> 1
            else -> throw RuntimeException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PaymentCardViewHolder(
                PaymentCardItemBinding.inflate(parent.context.layoutInflater(), parent, false)
            )
            1 -> {
                val layout = R.layout.item_footer_card
                val binding = ItemFooterCardBinding.bind(parent.context.layoutInflater().inflate(layout, parent, false))
                FooterViewHolder(binding)
            }
            else -> throw RuntimeException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentCardViewHolder -> {
                // This cast holds because this holder is created only for view type 0, and only
                // PayMethod entries get type 0.
                val card = cards[position] as PayMethod
                // These callbacks are copied into locals at bind time, so later reassignment does
                // not reach rows already bound until they are bound again; the favourite lambda
                // instead reads its property when clicked.
                val enableCardClicked   = onEnableCardClicked
                val optionsMenuClicked  = onOptionsMenuButtonClicked
                // After the callback runs, the row is bound again, which reads card.isFavorite
                // anew to pick the icon.
                val favoriteClicked: (PayMethod) -> Unit = { clicked ->
                    onFavoriteButtonClicked(clicked)
                    notifyItemChanged(position)
                }

                holder.brandImage.setCardBrandImage(card.brand)
                holder.titleText.text = card.alias
                holder.subtitleText.text = card.formatPan4()
                holder.optionsMenuButton.setOnClickListener {
                    optionsMenuClicked(card)
                }
                val favoriteButtonIcon =
                    if (card.isFavorite) R.drawable.ic_favorite_checked else R.drawable.ic_favorite_unchecked
                holder.favoriteButton.apply {
                    setImageResource(favoriteButtonIcon)
                    setOnClickListener { favoriteClicked(card) }
                }

                // Only status 4 or 6 has a label. For example, status 4 shows the expired chip and
                // hides the favourite row and the overlay.
                val statusMessage = holder.statusLabels[card.status]
                if (statusMessage != null) {
                    holder.updateVisibility(2)
                    holder.statusChip.text = statusMessage
                }

                if (statusMessage == null) {
                    // Cards from another country than the user's are shown disabled
                    val isValidCard = card.country == null || AppPreferences.instance.getCountryCode() == card.country
                    if (!isValidCard) {
                        holder.updateVisibility(3)
                    } else {
                        holder.updateVisibility(1)
                    }
                }

                // The button runs the enable callback captured at bind time, and that callback
                // receives no card.
                holder.enableButton.setContent {
                    val text = stringResource(id = R.string.activate)
                    Button(
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 5.dp,
                            pressedElevation = 5.dp,
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.primary,
                            contentColor = MaterialTheme.colors.onPrimary
                        ),
                        onClick = enableCardClicked,
                    ) {
                        Text(text = text)
                    }
                }
            }
            is FooterViewHolder -> {
                val card = cards[position] as FooterCard
                val onCloseOtherCountryInfoClicked = onCloseOtherCountryInfoClicked

                // Any country other than "ES", null included, is named as Portugal.
                val targetCountry = when (card.country) {
                    "ES" -> holder.infoText.context.getString(R.string.payment_methods__spain)
                    else -> holder.infoText.context.getString(R.string.payment_methods__portugal)
                }
                holder.infoText.text = holder.infoText.context.getString(R.string.text_info_footer_card, targetCountry)

                // Each bind sets a new listener that reports this bind's position to the close
                // callback.
                holder.closeButton.setOnClickListener(
                    OtherCountryInfoClickListener(position, onCloseOtherCountryInfoClicked)
                )
            }
        }
    }
}
