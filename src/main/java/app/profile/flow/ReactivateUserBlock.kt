/*
 * Sends a reactivation request for the stored user's id, throwing before the call if that id is
 * null.
 */
package app.profile.flow

import app.milestones.detail.ProfileDataSource
import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService

suspend fun ProfileApiService.reactivateUserBlock(context: ProfileDataSource) =
    reactivateUser(context.preferences.getUser().id!!)
