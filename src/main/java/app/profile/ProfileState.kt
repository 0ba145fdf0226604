/*
 * Immutable profile screen state: a loading flag, an optional error, and the loaded and updated
 * profile UI models, all empty by default.
 */
package app.profile

import com.welnevo.xmartplace.new_architecture.features.profile.presentation.model.ProfileUiModel
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.model.UpdateProfileUiModel
import errors.AppError

data class ProfileState(
    val isLoading: Boolean = false,
    val error: AppError? = null,
    val profileUiModel: ProfileUiModel? = null,
    val updateProfileUiModel: UpdateProfileUiModel? = null
)
