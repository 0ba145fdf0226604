/*
 * Runs the profile fetch through callProfile on the context's service and emits its result
 * unchanged as a single value.
 */
package app.profile.flow

import app.milestones.detail.ProfileDataSource
import app.network.callProfile
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getProfileFlow(context: ProfileDataSource) {
    context.service.callProfile {
        getProfileBlock(context)
    }.let {
        emit(it)
    }
}
