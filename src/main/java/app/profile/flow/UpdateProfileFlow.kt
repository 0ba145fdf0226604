/*
 * Wraps one profile update in a cold flow; each collection calls updateUserBlock through
 * callProfile with the stored key and request.
 */
package app.profile.flow

import com.welnevo.xmartplace.new_architecture.features.profile.data.model.RequestUpdateProfileDataModel
import app.network.callProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.milestones.detail.ProfileDataSource
import result.ApiResultOf

class UpdateProfileFlow(
    private val dataSource: ProfileDataSource,
    private val subscriptionKey: String,
    private val updateRequest: RequestUpdateProfileDataModel
) {
    operator fun invoke(): Flow<ApiResultOf<*>> = flow {
        // Every collection repeats this network call and emits exactly one result.
        val resp = dataSource.service.callProfile { updateUserBlock(subscriptionKey, updateRequest) }
        emit(resp)
    }
}
