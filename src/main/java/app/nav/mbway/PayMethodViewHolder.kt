/*
 * Holds the views of one payment-method row in a RecyclerView and fills them for an MB WAY
 * account. The views are taken from a PaymentCardItemBinding once, at construction. bind sets the
 * texts, the brand image and the click callbacks, then uses the status labels to choose which of
 * three areas setVisibilityState shows.
 */
package app.nav.mbway

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.hideView
import app.dialog.showView
import app.cards.PaymentCardItemBinding
import app.dialog.setCardBrandImage
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.R
import com.google.android.material.chip.Chip

class PayMethodViewHolder(binding: PaymentCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Maps status codes to chip labels, resolved from resources once per holder. Only statuses 4
     * and 6 have a label, so any other status makes bind show the favorite area instead of the
     * chip.
     */
    val labels: Map<Int, String?> = mapOf(
        4 to binding.root.context.getString(R.string.expired),
        6 to binding.root.context.getString(R.string.will_be_removed)
    )

    val brandImage: ImageView = binding.ivBrand

    val titleText: TextView = binding.tvTitle

    val subtitleText: TextView = binding.tvSubtitle

    val optionsMenuButton: AppCompatImageButton = binding.btnOptionsMenu

    val favoriteButton: AppCompatImageButton = binding.btnFavorite

    val favoriteLayout: LinearLayoutCompat = binding.llFavorite

    val statusChip: Chip = binding.cPaymentMethodStatus

    val disabledLayout: ConstraintLayout = binding.llDisabled

    val enableButton: ComposeView = binding.btnEnable

    val mbwayMandateText: TextView =  binding.tvMandate

    // Shows the favorite layout for 1, the status chip for 2 and the disabled layout for 3.
    fun setVisibilityState(visibilityCase: Int) {
        val favorite = favoriteLayout
        // Each area is explicitly shown or hidden because recycled holders keep the visibility
        // left by their previous row. A value other than 1, 2 or 3 hides all three areas.
        if (visibilityCase == 1) showView(favorite) else hideView(favorite)
        val chip = statusChip
        if (visibilityCase == 2) showView(chip) else hideView(chip)
        val disabled = disabledLayout
        if (visibilityCase == 3) showView(disabled) else hideView(disabled)
    }

    /**
     * Fills the row of an MB WAY account and wires its buttons: a status label shows the chip,
     * otherwise the favourite button, whose icon follows isFavorite.
     */
    fun bind(payMethod: PayMethod, onEnableClicked: () -> Unit, onOptionsMenuClicked: (PayMethod) -> Unit, onFavoriteClicked: () -> Unit) {
        brandImage.setCardBrandImage("MBWAY")
        titleText.text = payMethod.alias
        subtitleText.text = payMethod.title
        optionsMenuButton.setOnClickListener { onOptionsMenuClicked(payMethod) }
        favoriteButton.setImageResource(if (payMethod.isFavorite) R.drawable.ic_favorite_checked else R.drawable.ic_favorite_unchecked)
        favoriteButton.setOnClickListener { onFavoriteClicked() }
        enableButton.setOnClickListener { onEnableClicked() }
        // For example, status 4 finds the expired label, so the chip shows that text and case 2
        // hides the favorite layout. Status 1 finds no label and falls to case 1.
        val label = labels[payMethod.status]
        if (label != null) {
            statusChip.text = label
            setVisibilityState(2)
        } else {
            setVisibilityState(1)
        }
    }
}
