/*
 * Immutable screen state holding a loading flag, an optional error, and optional detail and URL
 * data; the collectors change it only through copy inside state updates.
 */
package collaborator

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictDetailData
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictUrlDetailData
import errors.AppError

data class CollaboratorDetailState(
    val isLoading: Boolean,
    val error: AppError?,
    val data:  CollabVipDistrictDetailData?,
    val urlData: CollabVipDistrictUrlDetailData?
) {
    override fun toString(): String =
        "GowCollaboratorDetailState(isLoading=$isLoading, error=$error, data=$data, urlData=$urlData)"
}
