package settings.session

import app.network.callSettings
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import text.field.GetMilestonesUseCase
import com.welnevo.xmartplace.new_architecture.features.settings.data.SettingsApiService

class ActiveSessionCollector(
    private val owner: GetMilestonesUseCase<SettingsApiService>,
) {

    /**
     * Emits exactly one value per call: the wrapped result of fetching the active session, mapped
     * to its domain form.
     */
    suspend fun collect(collector: FlowCollector<ApiResult<*>>) {
        val result =
            owner.service
                .callSettings { getActiveSession().toDomain() }
        collector.emit(result)
    }
}
