/*
 * Turns each result of the collaborator list request into view-model state and an event. A Success
 * maps the domain collaborators to list items, stores them with the pagination totals and the
 * requested page, and emits OnGetCollaborators. A Failure only clears loading and emits TagsError
 * with its AppError.
 */
package dravania.collaborators

import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.domain_data.PartnerData
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.CollaboratorsDomainModel
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollaboratorListItem
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success

/**
 * address becomes state.page on success; loadCollaborators passes its page argument here.
 */
class CollaboratorsCollector(
    val viewModel: TaldeTroCollaboratorViewModel,
    val address: Int
) : FlowCollector<ApiResult<CollaboratorsDomainModel>> {

    override suspend fun emit(value: ApiResult<CollaboratorsDomainModel>) {
        val result = value
        if (result is Success) {
            val collaboratorsDomainModel = result.data

            // Each domain collaborator becomes one InfiniteComponentDataItem wrapped in
            // CollaboratorListData, with the partner's id, name and logo copied into PartnerData.
            val collaborators = collaboratorsDomainModel.collaborators.map {
                InfiniteComponentDataItem(
                    id = it.id,
                    imageUrl = it.image,
                    title = it.title,
                    shortDescription = it.shortDescription,
                    longDescription = it.longDescription,
                    partnerData = it.partner.run { PartnerData(id, name, logo) }
                ).let { CollaboratorListItem.CollaboratorListData(it) }
            }
            // data is replaced by this page's items alone, not appended to earlier pages, and the
            // state is written before the event is emitted.
            viewModel._state.update { it.copy(
                isLoading = false,
                data = collaborators,
                totalPages = collaboratorsDomainModel.pagination.totalPages,
                totalElements = collaboratorsDomainModel.pagination.totalElements,
                page = address
            ) }
            viewModel.events.emit(OnGetCollaborators(collaborators))
            return
        }

        if (result is Failure) {
            val error = result.appError
            viewModel._state.update { it.copy(isLoading = false) }
            viewModel.events.emit(TagsError(error))
            return
        }

        // Any ApiResult that is neither Success nor Failure ends here with an exception.
        throw NoWhenBranchMatchedException()
    }
}
