/*
 * A profile event that carries an AppError for the screen to report.
 */
package app.profile

import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileEvent
import errors.AppError

data class ShowError(
    val error: AppError,
) : ProfileEvent
