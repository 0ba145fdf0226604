package app.promotions

import app.flow.emitter.PfmHolder
import app.network.callIxleLia
import com.welnevo.xmartplace.api.requestmodels.codes.PromotionalCodeRequest
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.domain.model.IxleLiaDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResultOf as ApiResult

class PromotionalCodeSubmitFlow(
    private val dataSource: PfmHolder,
    private val request: PromotionalCodeRequest
) {

    operator fun invoke(): Flow<ApiResult<IxleLiaDomainModel?>> {
        // The flow is cold, so each collection sends the add request again.
        return flow {
            // A fresh AddPromotionalCodeFlow is built per call; what it throws is emitted as a
            // failure result.
            emit(dataSource.service.callIxleLia { AddPromotionalCodeFlow(request).invoke(this) })
        }
    }
}
