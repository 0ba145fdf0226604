/*
 * Makes one getPathing call with the stored pathingId through callGalneBex and emits its ApiResult
 * from a cold flow.
 */
package app.galnebex.flow

import app.http.ApiCallback
import app.network.callGalneBex
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.data.GalneBexApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResult

class FetchUserChargers(
    private val apiProvider: ApiCallback,
    private val pathingId: String
) {
    suspend operator fun invoke(): Flow<ApiResult> {
        return flow {
            // The cast throws ClassCastException during collection if target is not
            // GalneBexApiService.
            val result = (apiProvider.target as GalneBexApiService).callGalneBex {
                getPathing(pathingId)
            }
            emit(result)
        }
    }
}
