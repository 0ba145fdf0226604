/*
 * Tells ListAdapter's DiffUtil which collaborator rows are the same row and whether that row's
 * content changed.
 */
package app.collaborator

import androidx.recyclerview.widget.DiffUtil
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollaboratorListItem

internal class CollaboratorDiffCallback : DiffUtil.ItemCallback<CollaboratorListItem>() {
    override fun areItemsTheSame(
        existingItem: CollaboratorListItem,
        currentItem: CollaboratorListItem
    ): Boolean {
        return when {
            // Collaborator rows are the same row when their items share an id, even if other
            // fields differ; areContentsTheSame then decides whether the row is rebound.
            existingItem is CollaboratorListItem.CollaboratorListData && currentItem is CollaboratorListItem.CollaboratorListData ->
                existingItem.item.id == currentItem.item.id
            // Other rows match when they are of the same kind; rows of different kinds never match.
            existingItem is CollaboratorListItem.CollaboratorListHeader && currentItem is CollaboratorListItem.CollaboratorListHeader ->
                true
            else -> existingItem::class == currentItem::class
        }
    }

    override fun areContentsTheSame(
        existingItem: CollaboratorListItem,
        currentItem: CollaboratorListItem
    ): Boolean
        = (existingItem == currentItem)
}
