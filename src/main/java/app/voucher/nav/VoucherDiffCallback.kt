/*
 * DiffUtil item callback shared by several lists, with kind fixed at construction to choose which
 * model both items are cast to; VoucherListAdapter uses kind 0. areItemsTheSame compares each
 * model's key field, while areContentsTheSame compares whole objects with equals.
 */
package app.voucher.nav

import androidx.recyclerview.widget.DiffUtil
import com.welnevo.xmartplace.api.models.conector.SelectPlugModelUi
import com.welnevo.xmartplace.api.models.stations.PlugModelUi
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.PlugFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.SpeedFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.TagCollaboratorUiModel
import app.voucher.VoucherListItem

class VoucherDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Items of a type other than the one kind selects throw ClassCastException; any kind above 5
     * is treated as SpeedFilterUiModel.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(kind) {
            0 -> oldItem as VoucherListItem == newItem as VoucherListItem
            1 -> oldItem as TagCollaboratorUiModel == newItem as TagCollaboratorUiModel
            2 -> oldItem as PlugModelUi == newItem as PlugModelUi
            3 -> oldItem as SelectPlugModelUi == newItem as SelectPlugModelUi
            4 -> oldItem as RfidCardUi == newItem as RfidCardUi
            5 -> oldItem as PlugFilterUiModel == newItem as PlugFilterUiModel
            else -> oldItem as SpeedFilterUiModel == newItem as SpeedFilterUiModel
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(kind) {
            // Kind 0 has no key field, so identity equals full equality: an edited voucher item
            // counts as a removal plus an insertion rather than a change.
            0 -> oldItem as VoucherListItem == newItem as VoucherListItem
            1 -> (oldItem as TagCollaboratorUiModel).id == (newItem as TagCollaboratorUiModel).id
            2 -> (oldItem as PlugModelUi).price == (newItem as PlugModelUi).price
            // Select plugs match only when both evseId and price are equal.
            3 -> (oldItem as SelectPlugModelUi).evseId == (newItem as SelectPlugModelUi).evseId && (oldItem as SelectPlugModelUi).price == (newItem as SelectPlugModelUi).price
            4 -> (oldItem as RfidCardUi).cardNumber == (newItem as RfidCardUi).cardNumber
            5 -> (oldItem as PlugFilterUiModel).name == (newItem as PlugFilterUiModel).name
            else -> (oldItem as SpeedFilterUiModel).type == (newItem as SpeedFilterUiModel).type
        }
    }
}
