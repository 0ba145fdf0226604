/*
 * Row kinds for the partner list: a filter row with the tag adapter and total count, a row
 * wrapping one data item, and two singleton headers.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model

import app.collaborator.TagAdapter
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem

sealed class CollaboratorListItem {

    data class CollaboratorFilter(
        val adapter: TagAdapter,
        var totalItems: Int = 0
    ) : CollaboratorListItem()


    data class CollaboratorListData (
       val item: InfiniteComponentDataItem
    ) : CollaboratorListItem()

    object CollaboratorHeader : CollaboratorListItem()
    object CollaboratorListHeader : CollaboratorListItem()
}
