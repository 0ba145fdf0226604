package app.milestones.detail

import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService
import writer.AppPreferences

/**
 * The profile service with the stored session: the profile blocks call [service] for the user that
 * [preferences] holds.
 */
class ProfileDataSource(val service: ProfileApiService, val preferences: AppPreferences)
