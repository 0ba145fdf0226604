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
) {
    companion object {
        /**
         * The state with the given fields; a field whose bit is set in the mask (bit 0 isLoading,
         * 2 tags, 3 data, 4 totalPages, 5 totalElements, 6 page) keeps its current value, as does
         * the error.
         */
        @JvmStatic
        fun copyWith(state: GowCollaboratorState, isLoading: Boolean, tags: List<Any>?, data: List<CollaboratorListItem>?, totalPages: Int, totalElements: Int?, page: Int, mask: Int) =
            state.copy(
                isLoading = if (mask and 1 != 0) state.isLoading else isLoading,
                tags = if (mask and 4 != 0) state.tags else tags,
                data = if (mask and 8 != 0) state.data else data,
                totalPages = if (mask and 16 != 0) state.totalPages else totalPages,
                totalElements = if (mask and 32 != 0) state.totalElements else totalElements,
                page = if (mask and 64 != 0) state.page else page,
            )
    }
}
