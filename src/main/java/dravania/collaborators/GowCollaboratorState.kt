package dravania.collaborators

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollaboratorListItem
import errors.AppError

/**
 * page is -1 before the first load after a reset; data and totalElements stay null until a
 * success.
 */
data class GowCollaboratorState(
    val isLoading: Boolean,
    val error: AppError?,
    val tags: List<Any>?,
    val data: List<CollaboratorListItem>?,
    val totalPages: Int,
    val totalElements: Int?,
    val page: Int
)
