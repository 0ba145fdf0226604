/*
 * Calls listFavChargePoints on the provider's GalneBexApiService through callGalneBex, passing the
 * stored filter and body, and emits that one ApiResult from a cold flow.
 */
package app.galnebex.flow

import app.http.ApiCallback
import app.network.callGalneBex
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.data.GalneBexApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import result.ApiResult

class UpdateUserCharger(
    private val apiProvider: ApiCallback,
    private val filter: String,
    private val body: RequestBody
) {
    /**
     * Nothing is sent here; each collection of the returned flow repeats the call with the same
     * filter and body.
     */
    suspend operator fun invoke(): Flow<ApiResult> {
        return flow {
            // A target that is not GalneBexApiService throws ClassCastException inside
            // collection.
            val result = (apiProvider.target as GalneBexApiService).callGalneBex {
                listFavChargePoints(filter, body)
            }
            emit(result)
        }
    }
}
