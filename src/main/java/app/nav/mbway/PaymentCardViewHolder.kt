/*
 * Caches the views of one payment card row and switches which of three areas is visible: the
 * favourite row, the status chip or the disabled overlay.
 */
package app.nav.mbway

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.cards.PaymentCardItemBinding
import app.dialog.hideView
import app.dialog.showView
import com.welnevo.xmartplace.R
import com.google.android.material.chip.Chip

/**
 * Status labels are read from string resources once, when the holder is created, and not again on
 * each bind.
 */
class PaymentCardViewHolder(binding: PaymentCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
    // Card status code -> label shown on the status chip
    val statusLabels: Map<Int, String> = mapOf(
        Pair(4, binding.root.context.getString(R.string.expired)),
        Pair(6, binding.root.context.getString(R.string.will_be_removed))
    )
    val brandImage: ImageView = binding.ivBrand
    val titleText: TextView = binding.tvTitle
    val subtitleText: TextView = binding.tvSubtitle
    val optionsMenuButton: AppCompatImageButton = binding.btnOptionsMenu
    val favoriteButton: AppCompatImageButton = binding.btnFavorite
    val favoriteLayout: LinearLayoutCompat = binding.llFavorite
    val statusChip: Chip = binding.cPaymentMethodStatus
    val disabledLayout: ConstraintLayout = binding.llDisabled
    /**
     * Compose host for the enable button; the adapter sets its content again on every bind.
     */
    val enableButton: ComposeView = binding.btnEnable

    // 1 shows the favourite row, 2 the status chip, 3 the disabled overlay
    fun updateVisibility(state: Int) {
        // Each call sets all three views, so a recycled holder never keeps the previous row's
        // area; any other state, such as 0, hides all three.
        if (state == 1) showView(favoriteLayout) else hideView(favoriteLayout)
        if (state == 2) showView(statusChip) else hideView(statusChip)
        if (state == 3) showView(disabledLayout) else hideView(disabledLayout)
    }
}
