package app.chargespeed

import android.view.View

import app.milestones.detail.CookiesBottomSheetBinding
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.SpeedFilterUiModel

/**
 * Toggles the selection of a speed filter item and passes its label to the adapter's callback.
 */
class SpeedFilterClickListener(
    private val item: SpeedFilterUiModel,
    private val adapter: FilterAdapter,
    private val position: Int,
    private val binding: CookiesBottomSheetBinding
) : View.OnClickListener {

    /**
     * The flag is flipped before the rebind so the redrawn row shows the new state; the callback
     * receives the label text shown at click time, not a type value. The flag flipped is the one
     * the adapter holds now: an equal list submitted since (the filter reopened) leaves the row
     * bound with the older item.
     */
    override fun onClick(v: View) {
        val item = adapter.currentList[position] as SpeedFilterUiModel
        item.isSelected = !item.isSelected
        adapter.notifyItemChanged(position)
        adapter.onClick(binding.label.text.toString())
    }
}
