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
import app.files.PaymentCardItemBinding
import com.welnevo.xmartplace.R
import com.google.android.material.chip.Chip

class PayMethodViewHolder(binding: PaymentCardItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Labels are resolved once per holder; any key other than 4 or 6 is absent, so looking it up
     * gives null.
     */
    val labels: Map<Int, String?> = mapOf(
        4 to binding.rootView.context.getString(R.string.mb_way),
        6 to binding.rootView.context.getString(R.string.direct_debit)
    )

    val brandImage: ImageView = binding.imageView

    val titleText: TextView = binding.titleView

    val subtitleText: TextView = binding.subtitleView

    val optionsMenuButton: AppCompatImageButton = binding.secondaryButton

    val favoriteButton: AppCompatImageButton = binding.primaryButton

    val favoriteLayout: LinearLayoutCompat = binding.compatLayout

    val statusChip: Chip = binding.chip

    val disabledLayout: ConstraintLayout = binding.layout

    val enableButton: ComposeView = binding.composeView

    val mbwayMandateText: TextView =  binding.valueView

    // Shows the favorite layout for 1, the status chip for 2 and the disabled layout for 3.
    fun setVisibilityState(visibilityCase: Int) {
        // At most one of the three views is shown; any other value, such as 0, hides all of them.
        val favorite = favoriteLayout
        if (visibilityCase == 1) showView(favorite) else hideView(favorite)
        val chip = statusChip
        if (visibilityCase == 2) showView(chip) else hideView(chip)
        val disabled = disabledLayout
        if (visibilityCase == 3) showView(disabled) else hideView(disabled)
    }
}
