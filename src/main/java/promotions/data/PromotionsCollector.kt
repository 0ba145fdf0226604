/*
 * Emits a single ApiResult, built by callPromotions around fetchPromotions, using the handler's
 * target, which must be a PromotionsApiService or the cast throws.
 */
package promotions.data

import app.network.callPromotions
import app.util.delegate.DelegatingHandler
import com.welnevo.xmartplace.new_architecture.features.promotions.data.PromotionsApiService
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

suspend fun FlowCollector<ApiResult>.collectPromotions(
    repo: DelegatingHandler
) {
    val service = repo.target as PromotionsApiService
    emit(service.callPromotions { fetchPromotions() })
}
