/*
 * Handles row taps for several list adapters in one listener, with listenerType deciding what
 * target and item are. Types 1 and 2 give a single-choice toggle on a fuel or pump adapter, type 0
 * flips a tag, type 3 moves the plug selection, and any other number flips a plug filter. Each
 * instance keeps the position it was given at creation, and TagAdapter builds a new one on every
 * bind.
 */
package app.collaborator

import android.view.View
import app.refuel.FuelSelectorAdapter
import app.refuel.PumpAdapter
import com.welnevo.xmartplace.api.models.configpista.NozzleM
import com.welnevo.xmartplace.api.models.configpista.PumpM
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.TagCollaboratorUiModel
import app.recharge.args.PlugSelectAdapter as PlugAdapter
import app.chargespeed.FilterAdapter
import app.chargespeed.FilterListTarget as ClubGroupScreenQrComponent
import com.welnevo.xmartplace.api.models.conector.SelectPlugModelUi
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.PlugFilterUiModel

/**
 * Custom [View.OnClickListener] for the rows on the list.
 * */
@Suppress("UNCHECKED_CAST")
internal class ItemClickListener(
    val target: Any,
    val item: Any,
    val position: Int,
    val listenerType: Int
) : View.OnClickListener {
    /**
     * listenerType decides which casts apply; a target or item of another type throws
     * ClassCastException on the tap.
     */
    override fun onClick(v: View) =
        when (listenerType) {
            2 -> (target as PumpAdapter).let { adapter ->
                with(item as PumpM) {
                    // Tapping a new row selects it and passes its PumpM to the listener; tapping
                    // the selected row again sets -1 and passes null, e.g. two taps on row 2 leave
                    // no row selected.
                    if (adapter.selectedPosition != position) {
                        adapter.selectedPosition = position
                        adapter.listener(this)
                    } else {
                        adapter.selectedPosition = -1
                        adapter.listener(null)
                    }
                    // The whole list is redrawn so the previously selected row loses its highlight
                    // as well.
                    adapter.notifyDataSetChanged()
                }
            }
            // Same toggle as type 2, for NozzleM rows of a FuelSelectorAdapter.
            1 -> (target as FuelSelectorAdapter).let { adapter ->
                with(item as NozzleM) {
                    if (adapter.selectedPosition != position) {
                        adapter.selectedPosition = position
                        adapter.listener(this)
                    } else {
                        adapter.selectedPosition = -1
                        adapter.listener(null)
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            0 -> {
                // Here item is the TagAdapter and target is the tag model, the reverse of the
                // other branches, matching how TagAdapter builds the listener.
                with(item as TagAdapter) {
                    with(target as TagCollaboratorUiModel) {
                        // The model is changed in place, then only this row is redrawn and
                        // onTagClicked tells the owner.
                        isSelected = (!isSelected)
                        notifyItemChanged(position)
                        onTagClicked()
                    }
                }
            }
            3 -> {
                with(target as PlugAdapter) {
                    with(item as SelectPlugModelUi) {
                        //find the current selected item
                        val currItem = currentList.find { it.isSelected }
                        //disable that current selected item
                        currItem?.isSelected = false
                        // Only one plug stays selected: the old one is cleared before this one is
                        // set.
                        this.isSelected = true
                        //notify only the previously selected item and this one
                        notifyItemChanged(currentList.indexOf(currItem))
                        notifyItemChanged(position)
                    }
                }
            }

            // The filter flipped is the row's item as the adapter holds it now: an equal list
            // submitted since (the filter reopened) leaves the row bound with the older target.
            else -> ((item as FilterAdapter).currentList[position] as PlugFilterUiModel).let { filter ->
                with (item as ClubGroupScreenQrComponent) {
                    filter.isSelected = (!filter.isSelected)
                    filter.name.let(onFilterClicked)
                    notifyItemChanged(position)
                }
            }
        }
}
